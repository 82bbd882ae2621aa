/*
 * Builds the account screen in Compose: a back bar fixed above a LazyColumn whose items come from
 * AccountScreenLazyContent, with a sign-out confirmation dialog layered on top. AccountScreen
 * collects the view model's state and owns one remembered dialog flag, which it both reads and
 * passes into the list content as a MutableState. Every navigation target reaches the rows as a
 * plain callback, so a row only forwards its tap. SettingsItem and SignOutSection share one style
 * of press feedback: raw touch events set a remembered pressed flag, and that flag drives animated
 * scale and alpha values.
 */
package com.vallarel.quizapp.ui.home.account

import android.view.MotionEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.MoveToInbox
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.QuestionMark
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SupervisorAccount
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.vallarel.quizapp.R
import com.vallarel.quizapp.data.models.User
import com.vallarel.quizapp.ui.common.CustomDivider
import com.vallarel.quizapp.ui.common.SignOutDialog
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.supportWideScreen

/**
 * Takes the user from view model state and passes each open* callback unchanged to the list
 * content. onLogOut is never called here; after confirmation it is handed to viewModel.logOut.
 */
@Composable
fun AccountScreen(
    viewModel: AccountViewModel = hiltViewModel(),
    onBackPress: () -> Unit,
    onLogOut: () -> Unit,
    openRewardHistory: () -> Unit = AccountScreenRewardHistoryNoOp,
    openPayoutsHistory: () -> Unit = AccountScreenPayoutsHistoryNoOp,
    openReferFriend: () -> Unit = AccountScreenReferFriendNoOp,
    openMyAccountInformation: () -> Unit = AccountScreenAccountInformationNoOp,
    openHelp: () -> Unit = AccountScreenHelpNoOp,
    openPrivacyPolicy: () -> Unit = AccountScreenPrivacyPolicyNoOp,
    openTermsOfUse: () -> Unit = AccountScreenTermsOfUseNoOp,
    openLanguages: () -> Unit = AccountScreenLanguagesNoOp,
    openSettings: () -> Unit = AccountScreenSettingsNoOp
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
    // .value here recomposes the whole screen whenever the state object changes.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val user = state.user

    // Single flag for dialog visibility. The dialog below reads it, and the list content gets the
    // same MutableState, so a write from either side recomposes this screen.
    val showDialog = remember { mutableStateOf(false) }

    // The dialog is composed only while the flag is true. Dismissing just clears the flag.
    // Confirming clears it first and then calls viewModel.logOut, passing onLogOut along.
    if (showDialog.value) {
        SignOutDialog(
            onDismiss = { showDialog.value = false },
            onConfirmSignOut = {
                showDialog.value = false
                viewModel.logOut(onLogOut)
            }
        )
    }

    // supportWideScreen sits on the Scaffold, so it constrains the bar and the list together. The
    // Scaffold's padding values go on the column, so content clears the space the Scaffold
    // reports.
    Scaffold(
        modifier = Modifier.supportWideScreen()
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .fillMaxWidth()
        ) {
            // Placed outside the LazyColumn, so the back bar stays put while the list scrolls.
            TopAppBar(onBackPress)
            // The content lambda is built by AccountScreenLazyContent from the user, all nine
            // navigation callbacks and the dialog state. This screen adds no items of its own.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                content = AccountScreenLazyContent(
                    user = user,
                    openRewardHistory = openRewardHistory,
                    openPayoutsHistory = openPayoutsHistory,
                    openReferFriend = openReferFriend,
                    openMyAccountInformation = openMyAccountInformation,
                    openHelp = openHelp,
                    openPrivacyPolicy = openPrivacyPolicy,
                    openTermsOfUse = openTermsOfUse,
                    openLanguages = openLanguages,
                    openSettings = openSettings,
                    showDialogState = showDialog
                )
            )
        }
    }
}

/**
 * Full-width heading label in onSurfaceVariant with labelSmall, padded 16dp sideways and 12dp
 * vertically.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * Card of four rows in the order information, reward history, payouts history, refer a friend,
 * with a divider between neighbours (three in all). Each row passes its tap to the matching
 * callback as is.
 */
@Composable
fun MyAccountSection(
    openRewardHistory: () -> Unit = MyAccountRewardHistoryNoOp,
    openPayoutsHistory: () -> Unit = MyAccountPayoutsHistoryNoOp,
    openReferFriend: () -> Unit = MyAccountReferFriendNoOp,
    openMyAccountInformation: () -> Unit = MyAccountInformationNoOp
) {
    // The 8dp/4dp outer padding and the customSurfaceVariant container color are repeated on every
    // card in this file, so changing the look of one card means editing all four.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(
            containerColor = LocalCustomColors.current.customSurfaceVariant
        )
    ) {
        SettingsItem(
            title = stringResource(R.string.my_account_information),
            imageVector = Icons.Filled.AccountBox,
            onClick = openMyAccountInformation
        )
        CustomDivider()
        SettingsItem(
            title = stringResource(R.string.reward_history),
            imageVector = Icons.Filled.CardGiftcard,
            onClick = openRewardHistory
        )
        CustomDivider()
        SettingsItem(
            title = stringResource(R.string.payouts_history),
            imageVector = Icons.Filled.Payment,
            onClick = openPayoutsHistory
        )
        CustomDivider()
        SettingsItem(
            title = stringResource(R.string.refer_friend),
            imageVector = Icons.Filled.SupervisorAccount,
            onClick = openReferFriend
        )
    }
}

/**
 * Five rows in the order settings, languages, help, privacy policy, terms of use, split by four
 * dividers. The on-screen order is set by the call order below, not by the parameter order.
 */
@Composable
fun GeneralSettingsSection(
    openHelp: () -> Unit = GeneralSettingsHelpNoOp,
    openPrivacyPolicy: () -> Unit = GeneralSettingsPrivacyPolicyNoOp,
    openTermsOfUse: () -> Unit = GeneralSettingsTermsOfUseNoOp,
    openLanguages: () -> Unit = GeneralSettingsLanguagesNoOp,
    openSettings: () -> Unit = GeneralSettingsSettingsNoOp
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(
            containerColor = LocalCustomColors.current.customSurfaceVariant
        )
    ) {
        SettingsItem(
            title = stringResource(R.string.settings),
            imageVector = Icons.Filled.Settings,
            onClick = openSettings
        )
        CustomDivider()
        SettingsItem(
            title = stringResource(R.string.languages),
            imageVector = Icons.Filled.Language,
            onClick = openLanguages
        )
        CustomDivider()
        SettingsItem(
            title = stringResource(R.string.help),
            imageVector = Icons.Filled.QuestionMark,
            onClick = openHelp
        )
        CustomDivider()
        SettingsItem(
            title = stringResource(R.string.privacy_policy),
            imageVector = Icons.Filled.Key,
            onClick = openPrivacyPolicy
        )
        CustomDivider()
        SettingsItem(
            title = stringResource(R.string.terms_of_use),
            imageVector = Icons.Filled.MoveToInbox,
            onClick = openTermsOfUse
        )
    }
}

/**
 * Looks like a SettingsItem row, but draws its label in customRedColor. Touch handling goes to
 * AccountScreenSignOutTouch, which receives both onSignOut and the pressed flag that drives the
 * animations here.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SignOutSection(onSignOut: () -> Unit) {
    // Pressed flag read by both animations below. Only the touch handler changes it.
    val isPressed = remember { mutableStateOf(false) }

    // Both values animate toward their targets with the default spec. On press, scale moves from 1
    // toward 0.95 and alpha from 1 toward 0.6; once the flag clears, both return to 1. Scale
    // applies to the whole row, but alpha applies only to the icons and the text.
    val scale by animateFloatAsState(
        targetValue = if (isPressed.value) 0.95f else 1f,
        label = ""
    )

    val alpha by animateFloatAsState(
        targetValue = if (isPressed.value) 0.6f else 1f,
        label = ""
    )

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(
            containerColor = LocalCustomColors.current.customSurfaceVariant
        )
    ) {
        Row(
            modifier = Modifier
                .scale(scale)
                .fillMaxWidth()
                // Claims the whole gesture: CANCEL only restores the unpressed look, while UP also
                // opens the sign-out dialog; the row never signs out directly.
                .pointerInteropFilter(onTouchEvent = AccountScreenSignOutTouch(onSignOut, isPressed))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ExitToApp,
                contentDescription = stringResource(R.string.sign_out),
                modifier = Modifier
                    .size(16.dp)
                    .alpha(alpha),
                tint = LocalCustomColors.current.customIconTintColor
            )

            Spacer(modifier = Modifier.width(12.dp))

            Text(
                text = stringResource(R.string.sign_out),
                modifier = Modifier
                    .weight(1f)
                    .alpha(alpha),
                color = LocalCustomColors.current.customRedColor,
                style = MaterialTheme.typography.labelMedium
            )

            // A null contentDescription marks the trailing arrow as decorative. The leading icon
            // already carries the sign-out label.
            Icon(
                imageVector =  Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.alpha(alpha),
                tint =  LocalCustomColors.current.customIconTintColor
            )
        }
    }
}

/**
 * Shows the app name, then " - Version ", then the package's versionName. For example, a
 * versionName of 2.1 ends the line with "- Version 2.1". Because this is string concatenation, a
 * null versionName would print as the word null.
 */
@Composable
fun AppInfoSection() {
    val context = LocalContext.current
    val appName = context.getString(R.string.app_name)
    // getPackageInfo with flags 0 asks only for this package's basic record. The lookup is not
    // remembered, so it runs again on each recomposition.
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = appName + " - Version " + version,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * One tappable row: leading icon, weighted title, trailing arrow. Touch arrives as raw
 * MotionEvents through pointerInteropFilter. The pressed flag follows the gesture and drives the
 * scale of the row and the alpha of its children, animated as in SignOutSection.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SettingsItem(title: String, imageVector: ImageVector, onClick: () -> Unit) {
    val isPressed = remember { mutableStateOf(false) }

    val scale by animateFloatAsState(
        targetValue = if (isPressed.value) 0.95f else 1f,
        label = ""
    )

    val alpha by animateFloatAsState(
        targetValue = if (isPressed.value) 0.6f else 1f,
        label = ""
    )

    Row(
        modifier = Modifier
            .scale(scale)
            .fillMaxWidth()
            // Pressed state drives the shrink/fade; the click fires only on release, not on cancel
            .pointerInteropFilter { event ->
                when (event.action) {
                    // Returning true for ACTION_DOWN claims the gesture. That is what lets this
                    // filter receive the MOVE, UP and CANCEL events that follow.
                    MotionEvent.ACTION_DOWN -> {
                        isPressed.value = true
                        true
                    }
                    // Both end events clear the flag before any click, so the row springs back
                    // whatever onClick then does. Every other action, MOVE included, is also
                    // consumed and leaves the flag as it is, so a drag keeps the row looking
                    // pressed until the gesture ends.
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        isPressed.value = false
                        if (event.action == MotionEvent.ACTION_UP) {
                            onClick()
                        }
                        true
                    }
                    else -> true
                }
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The row title also serves as the icon's contentDescription.
        Icon(
            imageVector = imageVector,
            contentDescription = title,
            modifier = Modifier
                .size(16.dp)
                .alpha(alpha),
            tint =  LocalCustomColors.current.customIconTintColor
        )

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the title all the width left after the 16dp icon, the 12dp spacer and
        // the arrow, which pushes the arrow to the end edge.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .alpha(alpha),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelMedium
        )

        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.alpha(alpha),
            tint =  LocalCustomColors.current.customIconTintColor
        )
    }
}

/**
 * Card with the avatar on the left and, to its right, the name above a credit line. The credit
 * line joins the number and the localized word with a space, so 150 credits shows "150" followed
 * by that string.
 */
@Composable
fun AccountProfile(
    user: User
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(
            containerColor = LocalCustomColors.current.customSurfaceVariant
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AccountProfileImage(user)
                // weight(1f) lets this text column fill the width beside the fixed 60dp avatar.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 18.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = user.name,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = user.currentCredits.toString()
                                + " " + stringResource(R.string.credits),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}

@Composable
fun AccountProfileImage(user: User) {
    // Only a non-null, non-empty photo field takes the image branch. That branch loads
    // user.profilePhoto; any other case falls back to the initial.
    if (!user.photo.isNullOrEmpty()) {
        val context = LocalContext.current
        // Coil gets a full ImageRequest instead of the raw data so that crossfade can be set. The
        // request is rebuilt on each recomposition.
        val imageRequest = ImageRequest.Builder(context)
            .data(user.profilePhoto)
            .crossfade(true)
            .build()

        // Crop fills the 60dp square, and the circular clip then trims it, so images that are not
        // square are cut at the edges rather than letterboxed.
        AsyncImage(
            model = imageRequest,
            contentDescription = user.name,
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    } else {
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center
        ) {
            // The first character of the name, uppercased: "quiz" gives "Q". firstOrNull is null
            // only for an empty name, which shows "?".
            Text(
                text = user.name.firstOrNull()?.uppercase() ?: "?",
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Private Row-based bar; Material's TopAppBar is not imported here. The row aligns its children to
 * the top, but the title centres itself vertically against the icon button's height.
 */
@Composable
private fun TopAppBar(onBackPress: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        IconButton(
            onClick = onBackPress
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
        // 8dp gap between the back button and the title. The title comes from a string resource,
        // while the button's description "Back" is a literal.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = stringResource(R.string.cd_account),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )

    }
}
