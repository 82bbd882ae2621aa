/*
 * Provides Material 3 confirmation dialogs for deleting the account, signing out, cashing out,
 * leaving a quiz, using a heart, and buying premium. Each is a thin wrapper around AlertDialog
 * that holds no state and reports the user's choice through two callbacks. The dismiss or cancel
 * callback runs both for the Cancel button and for the dialog's own dismiss request, such as back
 * press or a tap outside. The confirm callback runs only from the coloured button and does not
 * also call the dismiss callback, so the caller must stop composing the dialog itself in both
 * cases, or it stays on screen. All dialogs take their container colour from LocalCustomColors, so
 * they must be composed under a theme that provides it.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.HeartType

/**
 * Asks the user to confirm deleting the account, using fixed English text and a red confirm button
 * that hands the decision to onConfirmDelete.
 */
@Composable
fun DeleteAccountDialog(
    onDismiss: () -> Unit,
    onConfirmDelete: () -> Unit
) {
    // Reading the composition local here, outside the slot lambdas, gives one value that is shared
    // by the dialog container below.
    val customColors = LocalCustomColors.current
    // onDismissRequest is wired to the same onDismiss as the Cancel button, so back press, tapping
    // outside and Cancel all reach the caller by one path.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        title = {
            Text(text = "Delete Account")
        },
        text = {
            Text(text = "Are you sure you want to delete your account?")
        },
        dismissButton = {
            TextButton(
                onClick = { onDismiss() },
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.DarkGray
                )
            ) {
                Text(text = "Cancel")
            }
        },
        confirmButton = {
            Button(
                onClick = onConfirmDelete,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFC80036), //Red
                    contentColor = Color.White
                )
            ) {
                Text(text = "Delete")
            }
        },
        shape = RoundedCornerShape(8.dp),
        containerColor = customColors.customSurfaceVariant
    )
}

/**
 * Sign-out confirmation. Unlike the delete and exit dialogs, its title, description and button
 * labels come from separate SignOut members instead of inline strings.
 */
@Composable
fun SignOutDialog(
    onDismiss: () -> Unit,
    onConfirmSignOut: () -> Unit
) {
    val customColors = LocalCustomColors.current
    AlertDialog(
        onDismissRequest = { onDismiss() },
        title = {
            SignOutTitle()
        },
        text = {
            SignOutDescription()
        },
        dismissButton = {
            TextButton(
                onClick = { onDismiss() },
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.DarkGray
                )
            ) {
                // The label is produced by calling invoke on SignOutNoLabel, so its text and
                // styling are defined there and not in this dialog.
                with(SignOutNoLabel) { invoke() }
            }
        },
        confirmButton = {
            Button(
                onClick = onConfirmSignOut,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF478CCF), //Blue
                    contentColor = Color.White
                )
            ) {
                with(SignOutButtonLabel) { invoke() }
            }
        },
        shape = RoundedCornerShape(8.dp),
        containerColor = customColors.customSurfaceVariant
    )
}

/**
 * Cash-out confirmation with a green confirm button. It is built the same way as the sign-out
 * dialog, with its text supplied by the ConfirmCashout members.
 */
@Composable
fun ConfirmCashOutDialog(
    onDismiss: () -> Unit,
    onConfirmCashOut: () -> Unit
) {
    val customColors = LocalCustomColors.current
    AlertDialog(
        onDismissRequest = { onDismiss() },
        title = {
            ConfirmCashoutTitle()
        },
        text = {
            ConfirmCashoutDescription()
        },
        dismissButton = {
            TextButton(
                onClick = { onDismiss() },
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.DarkGray
                )
            ) {
                // Calls invoke on ConfirmCashoutNoLabel for the cancel label. The confirm button
                // below does the same with ConfirmCashoutYesLabel.
                with(ConfirmCashoutNoLabel) { invoke() }
            }
        },
        confirmButton = {
            Button(
                onClick = onConfirmCashOut,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF0D7C66), //Green
                    contentColor = Color.White
                )
            ) {
                with(ConfirmCashoutYesLabel) { invoke() }
            }
        },
        shape = RoundedCornerShape(8.dp),
        containerColor = customColors.customSurfaceVariant
    )
}

/**
 * Warns before leaving a running quiz. Whether quiz progress is dropped depends on the caller's
 * onConfirmExit, not on this dialog.
 */
@Composable
fun QuizExitWarningDialog(
    onDismiss: () -> Unit,
    onConfirmExit: () -> Unit
) {
    val customColors = LocalCustomColors.current
    AlertDialog(
        onDismissRequest = { onDismiss() },
        title = {
            Text(text = "Exit Quiz")
        },
        text = {
            Text(text = "Are you sure you want to exit the quiz?")
        },
        dismissButton = {
            TextButton(
                onClick = { onDismiss() },
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.DarkGray
                )
            ) {
                Text(text = "Cancel")
            }
        },
        confirmButton = {
            Button(
                onClick = onConfirmExit,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF1679AB), //Blue
                    contentColor = Color.White
                )
            ) {
                Text(text = "Exit")
            }
        },
        shape = RoundedCornerShape(8.dp),
        containerColor = customColors.customSurfaceVariant
    )
}

/**
 * Confirms spending one heart of the given type. The localized heart name is inserted into both
 * the title and the message.
 */
@Composable
fun HeartConfirmationDialog(
    heartType: HeartType,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Because this when is an expression without an else branch, the compiler requires a branch
    // for every HeartType case. A new case will not compile until it is given a string here.
    val heartName = when (heartType) {
        HeartType.FIFTY_FIFTY -> stringResource(R.string.heart_type_fifty_fifty)
        HeartType.TIME_EXTENSION -> stringResource(R.string.heart_type_time_extension)
        HeartType.PASS_QUESTION -> stringResource(R.string.heart_type_pass_question)
        HeartType.MAGIC_HINT -> stringResource(R.string.heart_type_magic_hint)
        HeartType.ALL -> stringResource(R.string.heart_type_all)
    }
    // The title and message use MaterialTheme onSurface colours, while the container colour comes
    // from the custom colours, so both themes must agree for the text to stay readable.
    val customColors = LocalCustomColors.current
    // heartName is passed as the format argument to both use_heart_title and use_heart_message.
    // Each string resource therefore needs a matching placeholder, or the name will not appear.
    AlertDialog(
        onDismissRequest = { onCancel() },
        title = {
            Text(
                text = stringResource(R.string.use_heart_title, heartName),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onSurface
            )
        },
        text = {
            Text(
                text = stringResource(R.string.use_heart_message, heartName),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
            )
        },
        dismissButton = {
            TextButton(
                onClick = { onCancel() },
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.DarkGray
                )
            ) {
                Text(text = "Cancel")
            }
        },
        confirmButton = {
            Button(
                onClick = onConfirm,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF624E88), //Purple
                    contentColor = Color.White
                )
            ) {
                Text(text = "Use")
            }
        },
        shape = RoundedCornerShape(8.dp),
        containerColor = customColors.customSurfaceVariant
    )
}

/**
 * Offers premium at a caller-supplied price. Both currency and price are shown exactly as given,
 * so any locale formatting must be done before calling this.
 */
@Composable
fun BuyPremiumDialog(
    currency: String,
    price: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    val customColors = LocalCustomColors.current
    // The feature list is loaded once per composition from a string-array resource. If the array
    // is empty, the dialog body is only the padded, empty column.
    val premiumFeatures = stringArrayResource(R.array.premium_features)
    AlertDialog(
        onDismissRequest = { onCancel() },
        title = {
            Text(text = "Go Premium")
        },
        text = {
            Column(
                modifier = Modifier.padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each entry becomes one row with a check icon and its text. For example, three
                // entries give three rows separated by 8dp from the spacedBy arrangement.
                premiumFeatures.forEach { feature ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // contentDescription is null, so accessibility services treat the icon as
                        // decorative and read only the feature text.
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color(0xFF478CCF) //Blue
                        )
                        // The fixed 8dp gap separates the 20dp icon from the feature text, so long
                        // text wraps beside the icon and not under it.
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = feature,
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    }
                }
            }
        },
        dismissButton = {
            TextButton(
                onClick = { onCancel() },
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.DarkGray
                )
            ) {
                Text(text = "Cancel")
            }
        },
        confirmButton = {
            Button(
                onClick = onConfirm,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF478CCF), //Blue
                    contentColor = Color.White
                )
            ) {
                // The label joins the two strings with one space. For example, currency "USD" and
                // price "4.99" give "USD 4.99", and empty strings leave only the space.
                Text(text = "$currency $price")
            }
        },
        shape = RoundedCornerShape(8.dp),
        containerColor = customColors.customSurfaceVariant
    )
}
