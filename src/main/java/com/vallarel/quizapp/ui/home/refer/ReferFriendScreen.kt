/*
 * Shows the refer-a-friend screen from the user in ReferFriendViewModel's state: a header, an
 * image, the referral code (tap to copy), an earnings card and a share button. The user is
 * nullable, so the code and earnings sections stay hidden until it arrives, while the header,
 * image and button always show. Copying puts the code on the system clipboard and confirms with a
 * toast. Sharing builds a Play Store link from the app's own package name and sends it with the
 * code through the system share chooser.
 */
package com.vallarel.quizapp.ui.home.refer

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.common.CustomAnimatedButton
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.dashedBorder
import com.vallarel.quizapp.util.supportWideScreen

/**
 * The view model defaults to a Hilt-provided instance, so callers usually pass only the back
 * action, which goes straight to the header's back icon.
 */
@Composable
fun ReferFriendScreen(
    viewModel: ReferFriendViewModel = hiltViewModel(),
    onBackPress: () -> Unit,
) {
    val context = LocalContext.current
    // Collection stops while the lifecycle is below STARTED, and each new state value recomposes
    // this screen with the latest user.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val user = state.value.user
    Scaffold(modifier = Modifier.supportWideScreen()) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(onBackPress = onBackPress)
            Spacer(modifier = Modifier.height(16.dp))
            TopImage()
            Spacer(modifier = Modifier.height(16.dp))
            // The code section appears only when both the user and its referral code are non-null;
            // the spacer after it is drawn either way.
            user?.referralCode?.let {
                ReferralCodeSection(it)
            }

            Spacer(modifier = Modifier.height(16.dp))

            user?.let {
                // Missing totals are shown as 0, so a user with null counters still gets the card
                // instead of blank values.
                val totalEarnedPoints = user.totalReferredEarnedPoints ?: 0
                val totalReferredCount = user.totalReferredCount ?: 0
                HowMuchEarnSection(
                    totalEarned = totalEarnedPoints,
                    totalReferred = totalReferredCount,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The button is always drawn, but its click does nothing while the user or referral
            // code is null.
            ShareButton(
                onShareClick = {
                    user?.referralCode?.let { code ->
                        val appUrl = getPlayStoreUrl(context)
                        shareReferralCode(context, code, appUrl)
                    }
                }
            )
        }
    }
}

@Composable
fun TopImage() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.refer),
            contentDescription = null,
            modifier = Modifier
                .width(120.dp)
                .height(120.dp)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            contentScale = ContentScale.Crop
        )

    }
}

@Composable
fun ReferralCodeSection(referralCode: String) {
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    val copiedText = stringResource(R.string.referral_code_copied)
    // The reward comes from the app-wide settings singleton, which may not be loaded yet. The
    // check avoids reading it early and falls back to 0, so the headline shows 0 points until the
    // settings exist.
    val referPoints = if (QuizApplication.instance.isAppSettingsInitialized()) {
        QuizApplication.instance.appSettings.referFriendPoints
    } else {
        0
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.invite_friends_earn_credits, referPoints),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.titleMedium
        )
        // Modifier order sets the hit area: the outer 16dp padding lies outside the click target,
        // the clickable covers everything inside it, and the 4dp inset puts the dashed border
        // inside the tappable region.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(16.dp)
                .clickable {
                    // Only the raw code is copied. The toast text was resolved earlier during
                    // composition because stringResource is composable and cannot be called inside
                    // this click lambda.
                    clipboardManager.setText(
                        AnnotatedString(referralCode)
                    )
                    Toast.makeText(context, copiedText, Toast.LENGTH_SHORT).show()
                }
                .padding(4.dp)
                .dashedBorder(
                    MaterialTheme.colorScheme.primary,
                    RoundedCornerShape(12.dp)
                ),
        ) {
            Text(
                text = referralCode,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

@Composable
fun ShareButton(onShareClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // The colours are fixed hex values, not theme colours, so they stay the same in light and
        // dark themes.
        CustomAnimatedButton(
            text = stringResource(R.string.share_referral_code),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            backgroundColor = Color(0xFF00B3FD),
            shadowColor = Color(0xFF009CDC),
            textColor = Color.White,
            onClick = onShareClick
        )
    }
}

/**
 * Takes both totals already defaulted to non-null by the caller and turns them into display
 * strings for the two rows.
 */
@Composable
fun HowMuchEarnSection(totalEarned: Int, totalReferred: Int) {
    val customColors = LocalCustomColors.current
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(customColors.customSurfaceVariant)
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingsItem(
                stringResource(R.string.total_earnings),
                totalEarned.toString()
            )
            Divider(
                color = Color.LightGray.copy(alpha = 0.4f),
                thickness = 0.6.dp
            )
            SettingsItem(
                stringResource(R.string.total_referred),
                totalReferred.toString()
            )
        }
    }
}

/**
 * The opt-in is needed because pointerInteropFilter is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SettingsItem(
    title: String,
    value: String
) {
    // Press state belongs to each row and survives recomposition; the two animations below follow
    // it.
    var isPressed by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.95f else 1f,
        label = ""
    )
    val alpha by animateFloatAsState(
        targetValue = if (isPressed) 0.6f else 1f,
        label = ""
    )
    // Scale is applied before padding, so the whole row, padding included, shrinks around its
    // centre when pressed.
    Row(
        modifier = Modifier
            .scale(scale)
            .fillMaxWidth()
            .height(56.dp)
            .pointerInteropFilter {
                // Every event returns true, so the row consumes all touches it receives. This
                // gives visual press feedback only; no action runs on release.
                when (it.action) {
                    // On touch down the row animates to 0.95 scale and its text fades to 0.6
                    // alpha.
                    MotionEvent.ACTION_DOWN -> {
                        isPressed = true
                        true
                    }

                    // Cancel is handled with up so the row returns to full size and opacity even
                    // when the gesture is taken away, for example by a parent scroll.
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        isPressed = false
                        true
                    }

                    else -> true
                }

            }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .alpha(alpha),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelMedium,
        )
        Text(
            text = value,
            modifier = Modifier
                .weight(1f)
                .alpha(alpha),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Private header row; the title is centred vertically against the icon button, while the row
 * itself aligns its children to the top.
 */
@Composable
private fun TopAppBar(onBackPress: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        IconButton(onClick = onBackPress) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
                tint = MaterialTheme.colorScheme.onBackground,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.refer_friend),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}

fun shareReferralCode(context: Context, referralCode: String, appUrl: String) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(
            Intent.EXTRA_TEXT,
            "Check out this app: $appUrl Use my referral code: $referralCode"
        )
        type = "text/plain"
    }
    // Wrapping the intent in a chooser shows the app picker each time instead of using a
    // remembered default, and the null argument leaves the chooser without a custom title.
    context.startActivity(Intent.createChooser(shareIntent, null))
}

/**
 * Uses the runtime package name, so the link follows whatever application id the installed build
 * has.
 */
fun getPlayStoreUrl(context: Context): String {
    val packageName = context.packageName
    return "https://play.google.com/store/apps/details?id=$packageName"
}
