/*
 * Renders the account-creation form in one of three layouts and hands the entered name, email,
 * password, confirmation and referral code to the caller through onSignUpSubmitted. SignUpScreen
 * picks the layout once. It builds a matching top bar and body inside a Scaffold and passes the
 * prefilled email, the loading flag and the focus manager down to SignUpContent1, 2 or 3. Each
 * content function owns its field-state objects and FocusRequesters, chains keyboard actions from
 * name to email to password to confirmation, and gates submission on email, password and
 * confirmation validity plus the loading flag. TermsAndConditionsText supplies the clickable
 * privacy and terms links shared by all layouts, and the two previews render the whole screen with
 * no-op callbacks.
 */
package com.vallarel.quizapp.ui.auth.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.auth.Email1
import com.vallarel.quizapp.ui.auth.Email2
import com.vallarel.quizapp.ui.auth.Email3
import com.vallarel.quizapp.ui.auth.Name1
import com.vallarel.quizapp.ui.auth.Name2
import com.vallarel.quizapp.ui.auth.Name3
import com.vallarel.quizapp.ui.auth.Password1
import com.vallarel.quizapp.ui.auth.Password2
import com.vallarel.quizapp.ui.auth.Password3
import com.vallarel.quizapp.ui.auth.ReferralCode1
import com.vallarel.quizapp.ui.auth.ReferralCode2
import com.vallarel.quizapp.ui.auth.ReferralCode3
import com.vallarel.quizapp.ui.auth.SignInSignUpScreen
import com.vallarel.quizapp.ui.auth.SignInSignUpTopAppBar1
import com.vallarel.quizapp.ui.auth.SignInSignUpTopAppBar2
import com.vallarel.quizapp.ui.auth.SignInSignUpTopAppBar3
import com.vallarel.quizapp.ui.common.CustomAnimatedButton
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.ui.theme.QuizAppTheme
import com.vallarel.quizapp.util.AuthScreenType
import com.vallarel.quizapp.util.Constants
import com.vallarel.quizapp.util.ConfirmPasswordState
import com.vallarel.quizapp.util.EmailState
import com.vallarel.quizapp.util.NameState
import com.vallarel.quizapp.util.PasswordState
import com.vallarel.quizapp.util.ReferralCodeState
import com.vallarel.quizapp.util.openUrl
import com.vallarel.quizapp.util.supportWideScreen

/**
 * The layout chosen at start from app-settings.
 */
internal fun authScreenTypeInitializer(): AuthScreenType = Constants.selectedAuthScreenType

/**
 * Entry point for the sign-up route. The five-string callback receives name, email, password,
 * confirm password and referral code, in that order. isLoading both blocks submission and swaps
 * the button label for a spinner.
 */
@Composable
fun SignUpScreen(
    email: String,
    onSignUpSubmitted: (String, String, String, String, String) -> Unit,
    onSignInAsGuest: () -> Unit,
    onNavUp: () -> Unit,
    snackBarHostState: SnackbarHostState,
    isLoading: Boolean
) {
    // Read from authScreenTypeInitializer once and kept across recreation by rememberSaveable.
    // Nothing here writes it, so a later change to the setting does not switch the layout of a
    // screen already shown. The same value drives both the top bar and the body below, which keeps
    // the two in the same style.
    val authScreenType by rememberSaveable {
        mutableStateOf(
            authScreenTypeInitializer()
        )
    }

    // Captured here and passed down so the submit button can clear focus after handing off the
    // values; clearing focus also dismisses the keyboard.
    val focusManager = LocalFocusManager.current
    // Scaffold supplies slots for the top bar, snackbar host and body. Its contentPadding is
    // forwarded to the body so the form is laid out clear of the top bar.
    Scaffold(
        topBar = {
            when (authScreenType) {
                // All three top bars get the same label and back callback; only the composable
                // called differs.
                AuthScreenType.AUTH_SCREEN_TYPE_1 -> SignInSignUpTopAppBar1(
                    label = stringResource(id = R.string.create_account),
                    onNavUp = onNavUp
                )

                AuthScreenType.AUTH_SCREEN_TYPE_2 -> SignInSignUpTopAppBar2(
                    label = stringResource(id = R.string.create_account),
                    onNavUp = onNavUp
                )

                AuthScreenType.AUTH_SCREEN_TYPE_3 -> SignInSignUpTopAppBar3(
                    label = stringResource(id = R.string.create_account),
                    onNavUp = onNavUp
                )
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackBarHostState)
        }
    ) { contentPadding ->
        when (authScreenType) {
            // Each branch wraps its form in the shared SignInSignUpScreen with the guest callback,
            // the wide-screen modifier and the Scaffold padding. The three forms take identical
            // arguments, so a new layout needs only a new branch here and in the top bar.
            AuthScreenType.AUTH_SCREEN_TYPE_1 -> SignInSignUpScreen(
                onSignInAsGuest = onSignInAsGuest,
                modifier = Modifier.supportWideScreen(),
                paddingValues = contentPadding,
                content = { SignUpContent1(email, onSignUpSubmitted, focusManager, isLoading) }
            )

            AuthScreenType.AUTH_SCREEN_TYPE_2 -> SignInSignUpScreen(
                onSignInAsGuest = onSignInAsGuest,
                modifier = Modifier.supportWideScreen(),
                paddingValues = contentPadding,
                content = { SignUpContent2(email, onSignUpSubmitted, focusManager, isLoading) }
            )

            AuthScreenType.AUTH_SCREEN_TYPE_3 -> SignInSignUpScreen(
                onSignInAsGuest = onSignInAsGuest,
                modifier = Modifier.supportWideScreen(),
                paddingValues = contentPadding,
                content = { SignUpContent3(email, onSignUpSubmitted, focusManager, isLoading) }
            )
        }
    }
}

/**
 * Plain Material layout with 8 dp gaps. The field state lives in this function, so the keyboard
 * submit path and the button read the same objects.
 */
@Composable
fun SignUpContent1(
    email: String,
    onSignUpSubmitted: (String, String, String, String, String) -> Unit,
    focusManager: FocusManager,
    isLoading: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each requester is attached to its field below through Modifier.focusRequester, letting
        // one field's IME action move focus to the next. A requester that is not attached to a
        // field cannot take focus.
        val passwordFocusRequest = remember { FocusRequester() }
        val emailFocusRequester = remember { FocusRequester() }
        val confirmPasswordFocusRequester = remember { FocusRequester() }
        // State holders use plain remember with no keys. They persist across recompositions but
        // are recreated if this composable leaves composition.
        val nameState = remember { NameState() }
        val referralCodeState = remember { ReferralCodeState() }
        // The email argument only sets the initial text. Because remember has no key, a different
        // email passed in later does not reset what the user typed.
        val emailState = remember { EmailState(email) }
        // Remembered, keyed on its requester, so the same lambda instance is passed to the field
        // on each recomposition. The email lambda below works the same way.
        val onNameNext = remember(emailFocusRequester) { { emailFocusRequester.requestFocus() } }
        Name1(
            nameState = nameState,
            onNext = onNameNext
        )
        Spacer(modifier = Modifier.height(8.dp))
        val onEmailNext = remember(passwordFocusRequest) { { passwordFocusRequest.requestFocus() } }
        Email1(
            emailState = emailState,
            onImeAction = onEmailNext,
            modifier = Modifier.focusRequester(emailFocusRequester)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Declared before confirmPasswordState, whose constructor takes this object.
        val passwordState = remember { PasswordState() }
        Password1(
            label = stringResource(R.string.password),
            state = passwordState,
            modifier = Modifier.focusRequester(passwordFocusRequest),
            imeAction = ImeAction.Next,
            onNext = remember(confirmPasswordFocusRequester) { { confirmPasswordFocusRequester.requestFocus() } },
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Receives the exact passwordState instance that the field above edits. Both are
        // remembered once, so that link holds for the life of this form.
        val confirmPasswordState = remember { ConfirmPasswordState(passwordState = passwordState) }
        Password1(
            label = stringResource(R.string.confirm_password),
            state = confirmPasswordState,
            modifier = Modifier.focusRequester(confirmPasswordFocusRequester),
            onNext = remember(
                onSignUpSubmitted,
                isLoading,
                nameState,
                emailState,
                passwordState,
                confirmPasswordState,
                referralCodeState
            ) {
                {
                    // Argument order must match the button's onClick below; both paths send the
                    // same five values.
                    // The keyboard submits only what the button would.
                    if (!isLoading && emailState.isValid && passwordState.isValid && confirmPasswordState.isValid) onSignUpSubmitted(
                        nameState.text,
                        emailState.text,
                        passwordState.text,
                        confirmPasswordState.text,
                        referralCodeState.text
                    )
                }
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // onNext is a no-op, and the confirmation field's action submits instead of moving focus
        // here, so the referral field is reached only by touch.
        ReferralCode1(
            state = referralCodeState,
            onNext = {}
        )
        Spacer(modifier = Modifier.height(8.dp))
        TermsAndConditionsText()
        Spacer(modifier = Modifier.height(8.dp))
        // Sends the fields as they stand at click time, then clears focus, which the keyboard path
        // does not do. enabled uses the same four conditions as the keyboard path. The name and
        // referral code are not checked, so they are sent even when empty. With isLoading false
        // and email, password and confirmation all valid, the button is enabled; any one of these
        // failing disables it.
        Button(
            onClick = {
                onSignUpSubmitted(
                    nameState.text,
                    emailState.text,
                    passwordState.text,
                    confirmPasswordState.text,
                    referralCodeState.text
                )
                focusManager.clearFocus()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = (!isLoading) && emailState.isValid && passwordState.isValid
                    && confirmPasswordState.isValid
        ) {
            // While loading, a 24 dp spinner takes the label's place inside the button, which is
            // disabled at the same time.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp)
                )
            } else {
                Text(
                    text = stringResource(R.string.create_account)
                )
            }
        }
    }
}

/**
 * Same form and gating as SignUpContent1, but with custom-colored fields, 12 dp gaps and
 * CustomAnimatedButton in place of the Material button.
 */
@Composable
fun SignUpContent2(
    email: String,
    onSignUpSubmitted: (String, String, String, String, String) -> Unit,
    focusManager: FocusManager,
    isLoading: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val passwordFocusRequest = remember { FocusRequester() }
        val emailFocusRequester = remember { FocusRequester() }
        val confirmPasswordFocusRequester = remember { FocusRequester() }
        val nameState = remember { NameState() }
        val referralCodeState = remember { ReferralCodeState() }
        val emailState = remember { EmailState(email) }
        val onNameNext = remember(emailFocusRequester) { { emailFocusRequester.requestFocus() } }
        Name2(
            nameState = nameState,
            onNext = onNameNext,
            textColor = Color.White,
            backgroundColor = Color(0xFFB7B7B7)
        )
        Spacer(modifier = Modifier.height(12.dp))
        val onEmailNext = remember(passwordFocusRequest) { { passwordFocusRequest.requestFocus() } }
        Email2(
            emailState = emailState,
            onImeAction = onEmailNext,
            textColor = Color.White,
            backgroundColor = Color(0xFFB7B7B7),
            modifier = Modifier.focusRequester(emailFocusRequester)
        )
        Spacer(modifier = Modifier.height(12.dp))
        val passwordState = remember { PasswordState() }
        Password2(
            label = stringResource(R.string.password),
            state = passwordState,
            modifier = Modifier.focusRequester(passwordFocusRequest),
            imeAction = ImeAction.Next,
            onNext = remember(confirmPasswordFocusRequester) { { confirmPasswordFocusRequester.requestFocus() } },
            textColor = Color.White,
            backgroundColor = Color(0xFFB7B7B7)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // As in the first layout, the confirmation state is built from the password state created
        // just above.
        val confirmPasswordState = remember { ConfirmPasswordState(passwordState = passwordState) }
        // Same keyboard gate and remember keys as the first layout, for the same reason.
        Password2(
            label = stringResource(R.string.confirm_password),
            state = confirmPasswordState,
            modifier = Modifier.focusRequester(confirmPasswordFocusRequester),
            onNext = remember(
                onSignUpSubmitted,
                isLoading,
                nameState,
                emailState,
                passwordState,
                confirmPasswordState,
                referralCodeState
            ) {
                {
                    // The keyboard submits only what the button would.
                    if (!isLoading && emailState.isValid && passwordState.isValid && confirmPasswordState.isValid) onSignUpSubmitted(
                        nameState.text,
                        emailState.text,
                        passwordState.text,
                        confirmPasswordState.text,
                        referralCodeState.text
                    )
                }
            },
            textColor = Color.White,
            backgroundColor = Color(0xFFB7B7B7)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The no-op action keeps the referral field out of the keyboard chain here too.
        ReferralCode2(
            state = referralCodeState,
            onNext = {},
            textColor = Color.White,
            backgroundColor = Color(0xFFB7B7B7)
        )
        Spacer(modifier = Modifier.height(16.dp))
        TermsAndConditionsText()
        Spacer(modifier = Modifier.height(12.dp))
        val buttonText = stringResource(R.string.create_account)
        // The negation of the gate used on the keyboard path, so the two always agree. With
        // isLoading false and all three fields valid it is false; with isLoading true it is true
        // whatever the fields hold.
        val isDisabled =
            isLoading || !(emailState.isValid && passwordState.isValid && confirmPasswordState.isValid)
        // Receives both isDisabled and isLoading. This onClick submits and clears focus without
        // rechecking the gate, so whether clicks are ignored while disabled is decided inside
        // CustomAnimatedButton.
        CustomAnimatedButton(
            text = buttonText,
            backgroundColor = Color(0xFFC1E2A4),
            shadowColor = Color(0xFF86D293),
            textColor = Color.DarkGray,
            onClick = {
                onSignUpSubmitted(
                    nameState.text,
                    emailState.text,
                    passwordState.text,
                    confirmPasswordState.text,
                    referralCodeState.text
                )
                focusManager.clearFocus()
            },
            isDisabled = isDisabled,
            isLoading = isLoading
        )
    }
}

/**
 * Centered layout with a large title, fields on the theme's custom surface variant and a fully
 * rounded button. The terms text sits below the button here rather than above it.
 */
@Composable
fun SignUpContent3(
    email: String,
    onSignUpSubmitted: (String, String, String, String, String) -> Unit,
    focusManager: FocusManager,
    isLoading: Boolean
) {
    // Read from the theme and used as the background of all four inputs.
    val customColors = LocalCustomColors.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val passwordFocusRequest = remember { FocusRequester() }
        val emailFocusRequester = remember { FocusRequester() }
        val confirmPasswordFocusRequester = remember { FocusRequester() }
        val nameState = remember { NameState() }
        val referralCodeState = remember { ReferralCodeState() }
        val emailState = remember { EmailState(email) }
        // Only this layout shows a title inside the body; the other two show just the top bar
        // label.
        Text(
            text = stringResource(R.string.sign_up),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 32.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(16.dp))
        val onNameNext = remember(emailFocusRequester) { { emailFocusRequester.requestFocus() } }
        Name3(
            nameState = nameState,
            onNext = onNameNext,
            backgroundColor = customColors.customSurfaceVariant
        )
        Spacer(modifier = Modifier.height(12.dp))
        val onEmailNext = remember(passwordFocusRequest) { { passwordFocusRequest.requestFocus() } }
        Email3(
            emailState = emailState,
            onImeAction = onEmailNext,
            backgroundColor = customColors.customSurfaceVariant,
            modifier = Modifier.focusRequester(emailFocusRequester)
        )
        Spacer(modifier = Modifier.height(12.dp))
        val passwordState = remember { PasswordState() }
        Password3(
            label = stringResource(R.string.password),
            state = passwordState,
            modifier = Modifier.focusRequester(passwordFocusRequest),
            imeAction = ImeAction.Next,
            onNext = remember(confirmPasswordFocusRequester) { { confirmPasswordFocusRequester.requestFocus() } },
            backgroundColor = customColors.customSurfaceVariant
        )
        Spacer(modifier = Modifier.height(12.dp))
        val confirmPasswordState = remember { ConfirmPasswordState(passwordState = passwordState) }
        Password3(
            label = stringResource(R.string.confirm_password),
            state = confirmPasswordState,
            modifier = Modifier.focusRequester(confirmPasswordFocusRequester),
            onNext = remember(
                onSignUpSubmitted,
                isLoading,
                nameState,
                emailState,
                passwordState,
                confirmPasswordState,
                referralCodeState
            ) {
                {
                    // The keyboard submits only what the button would.
                    if (!isLoading && emailState.isValid && passwordState.isValid && confirmPasswordState.isValid) onSignUpSubmitted(
                        nameState.text,
                        emailState.text,
                        passwordState.text,
                        confirmPasswordState.text,
                        referralCodeState.text
                    )
                }
            },
            backgroundColor = customColors.customSurfaceVariant
        )
        Spacer(modifier = Modifier.height(12.dp))
        ReferralCode3(
            state = referralCodeState,
            onNext = {},
            backgroundColor = customColors.customSurfaceVariant
        )
        Spacer(modifier = Modifier.height(16.dp))
        // On a full-width, 50 dp tall button, clip(CircleShape) rounds each end with a 25 dp
        // radius, giving half-circle ends.
        val btn3Modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clip(CircleShape)
        // Same gate as this layout's keyboard action.
        val isEnabled =
            !isLoading && emailState.isValid && passwordState.isValid && confirmPasswordState.isValid
        // The container uses onSurface and the content uses surface, the reverse of the title text
        // above. The spinner below is given surface so it matches the label color.
        Button(
            onClick = {
                onSignUpSubmitted(
                    nameState.text,
                    emailState.text,
                    passwordState.text,
                    confirmPasswordState.text,
                    referralCodeState.text
                )
                focusManager.clearFocus()
            },
            modifier = btn3Modifier,
            enabled = isEnabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.onSurface,
                contentColor = MaterialTheme.colorScheme.surface
            )
        ) {
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.surface
                )
            } else {
                Text(text = stringResource(R.string.create_account))
            }
        }
        // In this layout only, the terms text comes 36 dp below the button; the other two layouts
        // place it above the button.
        Spacer(modifier = Modifier.height(36.dp))
        TermsAndConditionsText()
    }
}

/**
 * Shared by all three layouts. Only the two linked names get the custom color; the rest of the
 * sentence takes onSurface from the Text below.
 */
@Composable
fun TermsAndConditionsText(
) {
    val customColors = LocalCustomColors.current

    // Needed by openUrl, which is called on this Context when a link is clicked.
    val context = LocalContext.current
    // buildAnnotatedString is inline, which is why stringResource can be called inside its builder
    // during composition. The string is rebuilt on every recomposition.
    val annotatedString = buildAnnotatedString {
        append("By continuing, you agree to ")
        append(stringResource(R.string.app_name))
        append("'s ")

        // The URL is read from QuizApplication.instance.appSettings inside the click listener, so
        // it reflects the setting at click time rather than when the text was built.
        withLink(
            LinkAnnotation.Clickable(
                tag = "privacy_policy",
                linkInteractionListener = {
                    context.openUrl(QuizApplication.instance.appSettings.privacyUrl)
                }
            )
        ) {
            // Nesting withStyle inside withLink colors only the linked text; the text appended
            // outside these blocks is unaffected.
            withStyle(SpanStyle(color = customColors.welcomeScreenTextColor)) {
                append(stringResource(R.string.privacy_policy))
            }
        }
        append(" and ")
        // Second link, built the same way but opening termsUrl.
        withLink(
            LinkAnnotation.Clickable(
                tag = "terms_of_use",
                linkInteractionListener = {
                    context.openUrl(QuizApplication.instance.appSettings.termsUrl)
                }
            )
        ) {
            withStyle(SpanStyle(color = customColors.welcomeScreenTextColor)) {
                append(stringResource(R.string.terms_of_use))
            }
        }
        append(".")
    }
    // Center alignment comes from a copy of bodySmall. The color argument applies to any text
    // without its own SpanStyle color.
    Text(
        text = annotatedString,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodySmall.copy(textAlign = TextAlign.Center)
    )
    // This 8 dp gap is emitted into the caller's column after the text, so it follows the terms
    // text in every layout.
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * PreviewLightDark renders this preview in both light and dark modes. No layout type is passed, so
 * the layout shown follows Constants.selectedAuthScreenType.
 */
@PreviewLightDark
@Composable
fun SignUpPreviewDark() {
    QuizAppTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // Empty email and no-op callbacks with isLoading false, so the disabled submit state
            // comes only from the empty fields.
            SignUpScreen(email = "", onSignUpSubmitted = { name, email, password, confirmPassword, referralCode ->
            }, isLoading = false, onNavUp = {
            }, onSignInAsGuest = {
            }, snackBarHostState = remember { SnackbarHostState() })
        }
    }
}

/**
 * Single default preview of the same screen with the same inputs.
 */
@Preview
@Composable
fun SignUpPreviewLight() {
    QuizAppTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            SignUpScreen(email = "", onSignUpSubmitted = { name, email, password, confirmPassword, referralCode ->
            }, isLoading = false, onNavUp = {
            }, onSignInAsGuest = {
            }, snackBarHostState = remember { SnackbarHostState() })
        }
    }
}
