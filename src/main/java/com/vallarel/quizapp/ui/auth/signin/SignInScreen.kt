/*
 * Builds the sign-in screen in three visual variants, chosen by one saved screen-type value that
 * picks both the matching top app bar and the form inside the shared SignInSignUpScreen wrapper.
 * Each form keeps the email in saveable state seeded from the caller's email and the password in
 * plain remembered state. A form calls onSignInSubmitted only when both fields report valid. No
 * sign-in work happens here; results come back through the isLoading flags and the caller's
 * snackbar host. A separate composable builds the agreement sentence with tappable privacy and
 * terms links that open URLs from the application settings.
 */
package com.vallarel.quizapp.ui.auth.signin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.auth.Email1
import com.vallarel.quizapp.ui.auth.Email2
import com.vallarel.quizapp.ui.auth.Email3
import com.vallarel.quizapp.ui.auth.Password1
import com.vallarel.quizapp.ui.auth.Password2
import com.vallarel.quizapp.ui.auth.Password3
import com.vallarel.quizapp.ui.auth.SignInSignUpScreen
import com.vallarel.quizapp.ui.auth.SignInSignUpTopAppBar1
import com.vallarel.quizapp.ui.auth.SignInSignUpTopAppBar2
import com.vallarel.quizapp.ui.auth.SignInSignUpTopAppBar3
import com.vallarel.quizapp.ui.common.CustomAnimatedButton
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.ui.theme.QuizAppTheme
import com.vallarel.quizapp.util.AuthScreenType
import com.vallarel.quizapp.util.EmailState
import com.vallarel.quizapp.util.PasswordState
import com.vallarel.quizapp.util.emailStateSaver
import com.vallarel.quizapp.util.openUrl
import com.vallarel.quizapp.util.supportWideScreen

/**
 * Sign-in, guest, forgot-password and back actions are only forwarded as callbacks, and the email
 * parameter only seeds the forms; the snackbar shows whatever the caller posts to
 * snackBarHostState.
 */
@Composable
fun SignInScreen(
    email: String,
    onSignInSubmitted: (email: String, password: String) -> Unit,
    onSignInAsGuest: () -> Unit,
    onForgotPassword: () -> Unit,
    onNavUp: () -> Unit,
    snackBarHostState: SnackbarHostState,
    isForgotPasswordLoading: Boolean,
    isLoading: Boolean
) {

    // Kept across configuration changes and read by both the top bar and the body below, so they
    // switch together; a new AuthScreenType value needs a branch in both when blocks.
    val signInFlowType = rememberSaveable { AuthScreenTypeState() }

    Scaffold(
        topBar = {
            when (signInFlowType.value) {
                AuthScreenType.AUTH_SCREEN_TYPE_1 -> {
                    SignInSignUpTopAppBar1(
                        stringResource(R.string.sign_in),
                        onNavUp
                    )
                }

                AuthScreenType.AUTH_SCREEN_TYPE_2 -> {
                    SignInSignUpTopAppBar2(
                        stringResource(R.string.sign_in),
                        onNavUp
                    )
                }

                AuthScreenType.AUTH_SCREEN_TYPE_3 -> {
                    SignInSignUpTopAppBar3(
                        stringResource(R.string.sign_in),
                        onNavUp
                    )
                }
            }
        },
        snackbarHost = {
            SnackbarHost(snackBarHostState)
        },
    ) { contentPadding ->
        when (signInFlowType.value) {
            AuthScreenType.AUTH_SCREEN_TYPE_1 -> {
                // All three branches pass the same callbacks and flags, and only the inner form
                // differs; contentPadding from the Scaffold keeps the content clear of the top
                // bar.
                SignInSignUpScreen(
                    onSignInAsGuest,
                    modifier = Modifier.supportWideScreen(),
                    contentPadding,
                ) {
                    SignInFormColumn1(
                        email,
                        onSignInSubmitted,
                        isLoading,
                        onForgotPassword,
                        isForgotPasswordLoading
                    )
                }
            }

            AuthScreenType.AUTH_SCREEN_TYPE_2 -> {
                SignInSignUpScreen(
                    onSignInAsGuest,
                    modifier = Modifier.supportWideScreen(),
                    contentPadding,
                ) {
                    SignInFormColumn2(
                        email,
                        onSignInSubmitted,
                        isLoading,
                        onForgotPassword,
                        isForgotPasswordLoading
                    )
                }
            }

            AuthScreenType.AUTH_SCREEN_TYPE_3 -> {
                SignInSignUpScreen(
                    onSignInAsGuest,
                    modifier = Modifier.supportWideScreen(),
                    contentPadding,
                ) {
                    // Unlike the other branches, SignInScreenContent is called and its result is
                    // invoked at once through the trailing (), so the returned function produces
                    // the form.
                    SignInScreenContent(
                        email,
                        onSignInSubmitted,
                        isLoading,
                        onForgotPassword,
                        isForgotPasswordLoading
                    )()
                }
            }

        }
    }
}

/**
 * Material-styled email and password form; SignInContent2 and SignInContent3 use the same state
 * and submit logic and differ in field styling and button.
 */
@Composable
fun SignInContent1(
    email: String,
    onSignInSubmitted: (email: String, password: String) -> Unit,
    isLoading: Boolean
) {
    Column(Modifier.fillMaxWidth()) {
        val emailFocusRequester = remember { FocusRequester() }
        // Saved with emailStateSaver, so the typed email survives rotation and process recreation;
        // the email argument only seeds the first value, because the initializer is not keyed on
        // it.
        val emailState = rememberSaveable(stateSaver = emailStateSaver) {
            mutableStateOf(EmailState(email))
        }
        // The keyboard action on the email field moves focus to the password field, because
        // emailFocusRequester is attached to the password field's modifier below.
        Email1(
            emailState = emailState.value,
            onImeAction = { emailFocusRequester.requestFocus() }
        )
        Spacer(Modifier.height(16.dp))

        // Held with remember only, so the password is cleared on a configuration change while the
        // email is kept.
        val passwordState = remember { PasswordState() }
        // Checks both fields again because it is also reached from the password keyboard action,
        // which does not go through the button's enabled state; with an invalid email that action
        // does nothing.
        val onSubmit = {
            if (emailState.value.isValid && passwordState.isValid) {
                onSignInSubmitted(emailState.value.text, passwordState.text)
            }
        }
        Password1(
            label = stringResource(id = R.string.password),
            state = passwordState,
            modifier = Modifier.focusRequester(emailFocusRequester),
            onNext = onSubmit
        )
        Spacer(Modifier.height(16.dp))
        Button(
            onClick = { onSubmit() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            enabled = !isLoading && (emailState.value.isValid && passwordState.isValid)
        ) {
            // While loading, the spinner replaces the label inside the same button, so the button
            // keeps its place in the column.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                Text(stringResource(R.string.sign_in))
            }
        }
    }
}

/**
 * Same form as SignInContent1, with fixed field colors and an animated button whose disabled and
 * loading flags are computed here.
 */
@Composable
fun SignInContent2(
    email: String,
    onSignInSubmitted: (email: String, password: String) -> Unit,
    isLoading: Boolean
) {
    Column(Modifier.fillMaxWidth()) {
        val emailFocusRequester = remember { FocusRequester() }
        val emailState = rememberSaveable(stateSaver = emailStateSaver) {
            mutableStateOf(EmailState(email))
        }
        Email2(
            emailState = emailState.value,
            onImeAction = { emailFocusRequester.requestFocus() },
            textColor = Color(0xFFFFFFFF),
            backgroundColor = Color(0xFFB7B7B7)
        )
        Spacer(Modifier.height(16.dp))

        val passwordState = remember { PasswordState() }
        val onSubmit = {
            if (emailState.value.isValid && passwordState.isValid) {
                onSignInSubmitted(emailState.value.text, passwordState.text)
            }
        }
        Password2(
            label = stringResource(id = R.string.password),
            state = passwordState,
            modifier = Modifier.focusRequester(emailFocusRequester),
            onNext = onSubmit,
            textColor = Color(0xFFFFFFFF),
            backgroundColor = Color(0xFFB7B7B7)
        )
        Spacer(Modifier.height(16.dp))

        val buttonText = stringResource(R.string.sign_in)
        // The inverse of SignInContent1's enabled rule: true if loading or if either field is
        // invalid.
        val isDisabled = isLoading || (!emailState.value.isValid || !passwordState.isValid)

        // onSubmit is passed as is, and its own validity check still guards onSignInSubmitted if a
        // click reaches it.
        CustomAnimatedButton(
            text = buttonText,
            backgroundColor = Color(0xFFC1E2A4),
            shadowColor = Color(0xFF86D293),
            textColor = Color.DarkGray,
            onClick = onSubmit,
            isDisabled = isDisabled,
            isLoading = isLoading,
        )
    }
}

/**
 * Variant whose field colors come from LocalCustomColors and whose button colors come from the
 * Material color scheme, so it follows the active theme.
 */
@Composable
fun SignInContent3(
    email: String,
    onSignInSubmitted: (email: String, password: String) -> Unit,
    isLoading: Boolean
) {
    Column(Modifier.fillMaxWidth()) {
        val customColors = LocalCustomColors.current
        val emailFocusRequester = remember { FocusRequester() }
        val emailState = rememberSaveable(stateSaver = emailStateSaver) {
            mutableStateOf(EmailState(email))
        }
        Email3(
            emailState = emailState.value,
            onImeAction = { emailFocusRequester.requestFocus() },
            textColor = customColors.customSurfaceVariant,
        )
        Spacer(Modifier.height(16.dp))

        val passwordState = remember { PasswordState() }
        val onSubmit = {
            if (emailState.value.isValid && passwordState.isValid) {
                onSignInSubmitted(emailState.value.text, passwordState.text)
            }
        }
        Password3(
            label = stringResource(id = R.string.password),
            state = passwordState,
            modifier = Modifier.focusRequester(emailFocusRequester),
            onNext = onSubmit,
            textColor = customColors.customSurfaceVariant,
        )
        Spacer(Modifier.height(16.dp))

        // Clipping to CircleShape at a fixed 50 dp height gives the button a pill outline.
        val modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clip(CircleShape)

        // Button colors
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.onSurface,
            contentColor = MaterialTheme.colorScheme.surface
        )

        // Same rule as the other variants, written as an if: loading always disables the button,
        // and otherwise both fields must be valid.
        val isEnabled = if (isLoading) {
            false
        } else {
            (emailState.value.isValid && passwordState.isValid)
        }

        // Button
        Button(
            onClick = { onSubmit() },
            modifier = modifier,
            enabled = isEnabled,
            colors = buttonColors
        ) {
            // The spinner is drawn in the surface color to stand out against the onSurface
            // container set above.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.surface
                )
            } else {
                Text(text = stringResource(R.string.sign_in))
            }
        }
    }
}

/**
 * Builds one sentence naming the app and ending in two links, privacy policy and terms of use,
 * each taken from string resources and made tappable.
 */
@Composable
fun ClickableAgreementText3(modifier: Modifier = Modifier) {
    val customColors = LocalCustomColors.current
    val activity = LocalContext.current
    // The builder is not remembered, so the annotated string is rebuilt on every recomposition.
    val builder = AnnotatedString.Builder()
    val linkStyleAllPages = SpanStyle(color = customColors.welcomeScreenTextColor)

    builder.append("By sign in, you agree to ")
    builder.append(stringResource(R.string.app_name))
    builder.append("'s ")

    // pushLink opens a link range that covers all text appended until the matching pop below; the
    // tag string only labels the annotation.
    builder.pushLink(
        LinkAnnotation.Clickable(
            "privacy_policy",
            linkInteractionListener = {
                activity.openUrl(QuizApplication.instance.appSettings.privacyUrl)
            }
        )
    )
    // withStyle colors only the appended link title, and the rest of the sentence keeps the Text
    // color.
    builder.withStyle(linkStyleAllPages) {
        append(stringResource(R.string.privacy_policy))
    }
    // Closes the privacy link so that " and " is not clickable; without the pop the link range
    // would run over the rest of the sentence.
    builder.pop()
    builder.append(" and ")
    builder.pushLink(
        LinkAnnotation.Clickable(
            "terms_of_use",
            linkInteractionListener = {
                activity.openUrl(QuizApplication.instance.appSettings.termsUrl)
            }
        )
    )
    builder.withStyle(linkStyleAllPages) {
        append(stringResource(R.string.terms_of_use))
    }
    // Closes the terms link before the final period, so each link covers only its own title.
    builder.pop()
    builder.append(".")
    val annotatedString = builder.toAnnotatedString()

    Text(
        text = annotatedString,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodySmall.copy(textAlign = TextAlign.Center),
    )
}

@Preview
@Composable
fun SignInPreview() {
    QuizAppTheme {
    }
}
