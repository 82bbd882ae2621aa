/*
 * Renders the account information screen. It collects the view model's state, copies the loaded
 * user's first and last name into local editable state, and compares the edits with the loaded
 * values to decide whether the bottom save button is enabled. While state.isLoading is true, a
 * shimmering placeholder replaces the form and the save button is disabled. Error messages from
 * the state appear as a short toast and are then cleared through the view model. Below the name
 * fields sit the read-only e-mail field and a delete-account card, which asks for confirmation in
 * a dialog before it calls the delete action.
 */
package com.vallarel.quizapp.ui.home.account.info

import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.common.DeleteAccountDialog
import com.vallarel.quizapp.ui.common.ShimmeringPlaceholder
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.supportWideScreen

/**
 * Connects the view model to the form. Edits live only in local remembered state. The save button
 * hands the two MutableState holders to UpdateProfileAction rather than values read from the state
 * flow.
 */
@Composable
fun MyAccountInformationScreen(
    viewModel: MyAccountInformationViewModel = hiltViewModel(),
    onBackPress: () -> Unit,
    navigateToWelcome: () -> Unit
) {
    // The State object is kept alongside its delegated value because SaveButtonContent takes the
    // State itself, while the rest of this function reads the plain snapshot through state.
    val viewState = viewModel.state.collectAsStateWithLifecycle()
    val state by viewState
    val user = state.user
    val keyboardController = LocalSoftwareKeyboardController.current
    // Starts false and is recomputed only while a user is shown and nothing is loading. During
    // loading, or with no user, it keeps its last value; the save button stays disabled while
    // loading anyway.
    var anyFieldChanged by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val customColors = LocalCustomColors.current
    // The name fields are held as MutableState objects, not just delegates, so the change handlers
    // and the save action receive the same holders that the text fields display.
    val firstNameState = remember { mutableStateOf("") }
    var name by firstNameState
    val lastNameState = remember { mutableStateOf("") }
    var lastName by lastNameState

    // Restarts whenever the user value changes and then overwrites any local edits with the loaded
    // names. A null first or last name becomes an empty string, and a null user leaves both fields
    // as they are.
    LaunchedEffect(user) {
        if (user != null) {
            name = user.firstName ?: ""
            lastName = user.lastName ?: ""
        }
    }

    // Compose restarts this effect only when the message value changes, so a message equal to the
    // current key would not show again unless the state changes in between. clearError is called
    // after each toast is shown.
    LaunchedEffect(state.errorMessage) {
        state.errorMessage?.let { error ->
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
            viewModel.clearError()
        }
    }

    // The save button is enabled only when a name differs from the loaded one and no request is
    // loading. For example, an edited first name while isLoading is true still shows a disabled
    // button in the unchecked thumb colour.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .supportWideScreen(),
        bottomBar = {
            val isEnabled = anyFieldChanged && !state.isLoading
            val buttonBG = if (isEnabled) MaterialTheme.colorScheme.primary else customColors.uncheckedThumbColor
            Button(
                onClick = UpdateProfileAction(viewModel, firstNameState, lastNameState),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp, horizontal = 16.dp)
                    .height(56.dp),
                enabled = isEnabled,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(containerColor = buttonBG),
                content = {
                    with(SaveButtonContent(viewState)) { invoke() }
                }
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopAppBar(onBackPress)
                Spacer(Modifier.height(8.dp))
                // While loading, the whole form, including the delete card, is replaced by the
                // placeholder. When loading has finished but user is null, only the top bar and
                // spacer are shown.
                if (state.isLoading) {
                    ShimmeringPlaceholder()
                } else {
                    if (user != null) {
                        // Assigned during composition, so it follows every keystroke. Comparing
                        // against the null-to-empty values keeps a user with no last name and an
                        // empty field counted as unchanged, while typing "A" into that field makes
                        // it true.
                        anyFieldChanged = name != (user.firstName ?: "") || lastName != (user.lastName ?: "")
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            CustomTextField(
                                value = name,
                                label = stringResource(R.string.name),
                                onValueChange = FirstNameChangeHandler(firstNameState),
                                keyboardController = keyboardController
                            )
                            CustomTextField(
                                value = lastName,
                                label = stringResource(R.string.surname),
                                onValueChange = LastNameChangeHandler(lastNameState),
                                keyboardController = keyboardController
                            )
                            // The e-mail is shown read-only in a disabled field
                            TextField(
                                value = user.email,
                                onValueChange = NoOpTextChange,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 8.dp),
                                enabled = false,
                                textStyle = MaterialTheme.typography.labelMedium,
                                label = {
                                    Text(stringResource(R.string.email))
                                },
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                keyboardActions = KeyboardActions(
                                    onDone = HideKeyboardAction(keyboardController)
                                ),
                                singleLine = true,
                                shape = RoundedCornerShape(8.dp),
                                colors = TextFieldDefaults.colors(
                                    cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent,
                                    disabledTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                    disabledContainerColor = customColors.dividerColor,
                                    disabledLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                    disabledIndicatorColor = Color.Transparent
                                )
                            )
                            Spacer(Modifier.height(8.dp))
                            // Welcome follows from the view model once the server has deleted the
                            // account and the session is cleared: leaving at once would drop the
                            // view model and cancel the request.
                            DeleteAccountSection(
                                onDeleteAccount = DeleteAccountAction(viewModel, navigateToWelcome),
                                onSessionClear = {}
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * A single-line filled text field with hidden indicator lines and the custom surface colour in
 * both focus states. isError is fixed to false, so it never shows an error look. The Done key runs
 * HideKeyboardAction with the given controller, which may be null when no software keyboard
 * controller is available.
 */
@Composable
fun CustomTextField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    val customColors = LocalCustomColors.current
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        textStyle = MaterialTheme.typography.labelMedium,
        label = {
            Text(
                label
            )
        },
        isError = false,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = HideKeyboardAction(keyboardController)
        ),
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.colors(
            unfocusedContainerColor = customColors.customSurfaceVariant,
            focusedContainerColor = customColors.customSurfaceVariant,
            cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant
        )
    )
}

/**
 * Shows the delete card and owns two pieces of local state: whether the row is pressed and whether
 * the confirmation dialog is open. Both are passed as MutableState to DeleteAccountTouchHandler so
 * the touch callback can change them. The ExperimentalComposeUiApi opt-in is needed because
 * pointerInteropFilter is marked experimental.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DeleteAccountSection(
    onDeleteAccount: () -> Unit,
    onSessionClear: () -> Unit
) {
    val customColors = LocalCustomColors.current
    val isPressedState = remember { mutableStateOf(false) }
    val isPressed by isPressedState
    val showDialogState = remember { mutableStateOf(false) }
    var showDialog by showDialogState
    // A press animates the row scale from 1 to 0.95 and the text alpha from 1 to 0.6. A release
    // animates both back, so the look follows isPressed smoothly instead of jumping.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.95f else 1f,
        label = ""
    )
    val alpha by animateFloatAsState(
        targetValue = if (isPressed) 0.6f else 1f,
        label = ""
    )

    // The dialog is composed only while showDialog is true. Confirming runs onDeleteAccount first,
    // then closes the dialog, then calls onSessionClear, so the delete request starts before the
    // dialog leaves composition. Dismissing only closes the dialog.
    if (showDialog) {
        DeleteAccountDialog(
            onDismiss = { showDialog = false },
            onConfirmDelete = {
                onDeleteAccount()
                showDialog = false
                onSessionClear()
            }
        )
    }
    // The scale is applied to the inner row, not to the card, so the card's background keeps its
    // full size while the row and its padding shrink inside it.
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = customColors.customSurfaceVariant
        )
    ) {
        Row(
            modifier = Modifier
                .scale(scale)
                .fillMaxWidth()
                // Shrink and fade while pressed, open the dialog on release; a cancelled gesture
                // only undoes the pressed look.
                .pointerInteropFilter(
                    onTouchEvent = DeleteAccountTouchHandler(isPressedState, showDialogState)
                )
                .padding(horizontal = 8.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text take the row's full width, so TextAlign.Center centres the
            // label across the card. The alpha fade applies only to the text, not to the card.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .alpha(alpha),
                text = stringResource(R.string.delete_my_account),
                textAlign = TextAlign.Center,
                color = customColors.customRedColor,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * A plain header row. The back icon calls onBackPress, and the title is aligned to the vertical
 * centre of the icon button so both sit on one line.
 */
@Composable
private fun TopAppBar(
    onBackPress: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        IconButton(onClick = onBackPress) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null
            )
        }
        Spacer(Modifier.width(8.dp))
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = stringResource(R.string.account_info),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
