/*
 * Builds a settings page in Compose with a back-button header above a card of three toggle rows:
 * notifications, dark mode and sound. SettingsScreen places the header and SettingsArea inside a
 * Scaffold. SettingsArea collects one flow per setting from the view model and passes each value,
 * with its toggle method, to a SettingsItem row. Rows hold no checked state of their own, so a
 * switch only moves once the view model's flow emits the new value. Press feedback is kept per
 * row: the row shrinks and its label fades while a finger is down.
 */
package com.vallarel.quizapp.ui.home.settings

import android.view.MotionEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.common.CustomDivider
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.supportWideScreen

/**
 * The view model defaults to the instance Hilt provides for the current owner. onBackPress is only
 * forwarded to the header's back button.
 */
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = hiltViewModel(),
    onBackPress: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.supportWideScreen()
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
        ) {
            TopAppBar(onBackPress)

            Spacer(Modifier.height(8.dp))

            SettingsArea(viewModel)
        }
    }
}


@Composable
fun SettingsArea(viewModel: SettingsViewModel) {
    val customColors = LocalCustomColors.current

    // With initial = false, every switch draws as off until its flow's first emission. A setting
    // stored as on therefore shows off for that first frame or frames.
    val isNotificationsEnabled by viewModel.isNotificationsEnabled().collectAsState(initial = false)
    val isDarkModeEnabled by viewModel.isDarkModeEnabled().collectAsState(initial = false)
    val isSoundEnabled by viewModel.isSoundEnabled().collectAsState(initial = false)

    Card(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = customColors.customSurfaceVariant),
    ) {
        Column {
            // Each row's lambda forwards the requested new value unchanged. SettingsArea does not
            // invert or check it.
            SettingsItem(
                title = stringResource(R.string.push_notifications),
                isChecked = isNotificationsEnabled,
                onCheckedChange = { viewModel.toggleNotifications(it) },
            )
            CustomDivider()
            SettingsItem(
                title = stringResource(R.string.light_dark_mode),
                isChecked = isDarkModeEnabled,
                onCheckedChange = { viewModel.toggleDarkMode(it) },
            )
            CustomDivider()
            SettingsItem(
                title = stringResource(R.string.sound_effects),
                isChecked = isSoundEnabled,
                onCheckedChange = { viewModel.toggleSound(it) },
            )
        }
    }
}


@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SettingsItem(
    title: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    val customColors = LocalCustomColors.current

    // Remembered per row instance, so pressing one row never animates another. Both animations
    // below read this flag.
    val isPressed = remember { mutableStateOf(false) }
    // When pressed, the whole row scales to 0.95 and the label's alpha goes to 0.6. Both animate
    // back to 1 when the flag clears. Scale is applied to the Row, while alpha is applied only to
    // the Text.
    val scale by animateFloatAsState(targetValue = if (isPressed.value) 0.95f else 1f, label = "")
    val alpha by animateFloatAsState(targetValue = if (isPressed.value) 0.6f else 1f, label = "")

    Row(
        modifier = Modifier
            .scale(scale)
            .fillMaxWidth()
            .pointerInteropFilter { event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> isPressed.value = true // Finger touched the item
                    // Cancel only clears the press. Up also requests the opposite of the current
                    // value: with isChecked false, onCheckedChange(true) is called, and the row
                    // redraws checked only after the flow reflects it.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isPressed.value = false // Finger lifted or gesture cancelled
                        if (event.action == MotionEvent.ACTION_UP) {
                            onCheckedChange(!isChecked) // Toggle the setting on ACTION_UP
                        }
                    }
                }
                true // Return true to indicate that the event was handled
            }
            .padding(horizontal = 16.dp, vertical = 8.dp),

        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(12.dp))

        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .alpha(alpha),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelMedium,
        )

        // The Switch uses the same callback as the row tap, so both paths reach the same view
        // model method. Scaling to 0.6 only changes drawing, so the switch still takes its full
        // measured size in the row.
        Switch(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.scale(0.6f),
            colors = SwitchDefaults.colors(
                checkedThumbColor = customColors.checkedThumbColor,
                checkedTrackColor = customColors.checkedTrackColor,
                uncheckedThumbColor = customColors.uncheckedThumbColor,
                uncheckedTrackColor = customColors.uncheckedTrackColor,
                uncheckedBorderColor = customColors.uncheckedBorderColor,
            )
        )
    }
}


/**
 * A plain Row, not the Material top bar. The title is vertically centered against the back button,
 * and the icon comes from SettingsScreenLambdas.
 */
@Composable
private fun TopAppBar(onBackPress: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth()) {
        IconButton(onBackPress, content = SettingsScreenLambdas.backIcon)
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.settings),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
