/*
 * Builds the welcome screen that starts authentication, in one of three layouts picked by a
 * saveable screen-type value. WelcomeScreen remembers two saveable holders, one for whether
 * branding is shown and one for the layout type, and passes the caller's navigation callbacks to
 * the matching SignInCreateAccount composable. Layouts 1 and 2 keep a saveable email field state,
 * check it on submit, forward the text to onSignInSignUp, and report the field's focus through a
 * callback built from the shared branding holder. Layout 3 has no field and goes straight to
 * separate sign-in and sign-up callbacks. The Branding and Logo composables draw the header, and
 * the ClickableAgreementText composables render the policy sentence, whose links open URLs from
 * application settings when tapped.
 */
package com.vallarel.quizapp.ui.welcome

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.auth.Email1
import com.vallarel.quizapp.ui.auth.Email2
import com.vallarel.quizapp.ui.auth.OnSocialLogins1
import com.vallarel.quizapp.ui.auth.OnSocialLogins2
import com.vallarel.quizapp.ui.auth.OnSocialLogins3
import com.vallarel.quizapp.ui.auth.SocialProvider
import com.vallarel.quizapp.ui.common.CustomAnimatedButton
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.ui.theme.QuizAppTheme
import com.vallarel.quizapp.ui.theme.stronglyDeemphasizedAlpha
import com.vallarel.quizapp.util.AuthScreenType
import com.vallarel.quizapp.util.TextFieldState
import com.vallarel.quizapp.util.emailStateSaver
import com.vallarel.quizapp.util.openUrl
import com.vallarel.quizapp.util.supportWideScreen

/**
 * Entry composable: it owns no navigation itself and only forwards each user choice to one of the
 * five callbacks. onSignInSignUp receives the email text from layouts 1 and 2, while onSignIn and
 * onSignUp are used only by layout 3. The layout is fixed by the remembered screen type, so only
 * one branch composes per recomposition.
 */
@Composable
fun WelcomeScreen(
    onSignInSignUp: (String) -> Unit,
    onSignIn: () -> Unit,
    onSignUp: () -> Unit,
    onSignInAsGuest: () -> Unit,
    onSignInAsSocial: (SocialProvider) -> Unit
) {

    // The holder object is kept, not just its value, because the same instance is read below
    // through delegation and also handed to the ShowBrandingToggle factories, so the focus
    // callbacks and the visibility flag work on one shared object that survives configuration
    // changes.
    val showBrandingDelegate = rememberSaveable {
        ShowBrandingState()
    }
    // Read through delegation so that any change to the holder recomposes the AnimatedVisibility
    // in layout 1.
    val showBranding by showBrandingDelegate

    // Only read here, never reassigned, so the chosen layout stays the same for the life of this
    // saved state.
    val authScreenType by rememberSaveable{
        AuthScreenTypeState()
    }

    // supportWideScreen is applied to the whole Scaffold, so all three layouts share the same
    // width handling; innerPadding is consumed only by layout 1.
    Scaffold(
        modifier = Modifier.supportWideScreen()
    ) { innerPadding ->

        when(authScreenType){

            // Scrollable layout: branding above the email form, with branding shown or hidden by
            // the shared flag.
            AuthScreenType.AUTH_SCREEN_TYPE_1 -> {

                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState()),
                ) {
                    // Branding animates in and out as the flag changes, so the form moves up or
                    // down instead of jumping.
                    AnimatedVisibility(
                        visible = showBranding,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Branding1(
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    // The toggle built from the shared holder becomes this form's focus callback;
                    // this is the link through which the email field's focus reaches the branding
                    // flag.
                    SignInCreateAccount1(
                        onSignInSignUp = onSignInSignUp,
                        onSignInAsGuest = onSignInAsGuest,
                        onSignInAsSocial = onSignInAsSocial,
                        onFocusChange = ShowBrandingToggle1(showBrandingDelegate),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    )
                }

            }

            // Full-screen layout with branding, the email form and a continue button at the top,
            // and social logins at the bottom.
            AuthScreenType.AUTH_SCREEN_TYPE_2 -> {

                SignInCreateAccount2(
                    onSignInSignUp = onSignInSignUp,
                    onSignInAsGuest = onSignInAsGuest,
                    onSignInAsSocial = onSignInAsSocial,
                    onFocusChange = ShowBrandingToggle2(showBrandingDelegate)
                )

            }

            // Layout without an email field; sign-in and sign-up are separate actions handed to
            // the caller.
            AuthScreenType.AUTH_SCREEN_TYPE_3 -> {

                SignInCreateAccount3(
                    onSignIn = onSignIn,
                    onSignUp =  onSignUp,
                    onSignInAsGuest = onSignInAsGuest,
                    onSignInAsSocial = onSignInAsSocial,
                    onFocusChange = ShowBrandingToggle3(showBrandingDelegate)
                )

            }

            else -> {}

        }

    }

}

/**
 * Header for layout 1: the logo with the app name, then the agreement text, inside a column whose
 * top is padded by 48dp.
 */
@Composable
internal fun Branding1(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .wrapContentHeight(align = Alignment.CenterVertically)
            .padding(top = 48.dp)
    ) {
        // Logo1 emits its Image and Text straight into this Column, so the alignment and 76dp
        // padding reach only the image, while the title fills the width and centres its own text.
        Logo1(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 76.dp)
        )

        // In layout 1 the agreement sentence sits in the branding block, so it is hidden together
        // with the logo when branding is hidden.
        ClickableAgreementText1(
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
        )

    }
}

/**
 * Header for layout 2: the logo with the slogan and no agreement text, which layout 2 places at
 * the bottom instead.
 */
@Composable
internal fun Branding2(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .wrapContentHeight(align = Alignment.CenterVertically)
            .padding(top = 48.dp)
    ) {
        Logo2(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 76.dp)
        )
    }
}

/**
 * Header for layout 3: the logo, a large welcome title and the slogan.
 */
@Composable
internal fun Branding3(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .wrapContentHeight(align = Alignment.CenterVertically)
            .padding(top = 48.dp)
    ) {
        Logo3(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 76.dp)
        )
    }
}

/**
 * lightTheme is worked out from the current content colour: dark content means a light background.
 * For example, black content has luminance 0, which is below 0.5, so lightTheme is true.
 */
@Composable
private fun Logo1(
    modifier: Modifier = Modifier,
    lightTheme: Boolean = LocalContentColor.current.luminance() < 0.5f
) {
    // The caller's modifier goes on the image only. Its 76dp side padding sits outside the 48dp
    // size, so the image takes a 200dp wide slot (76 + 48 + 76) centred in the column.
    Image(
        modifier = modifier.size(48.dp),
        painter = painterResource(
            id = if(lightTheme) R.drawable.logo_big else R.drawable.logo_big
        ),
        contentDescription = null
    )

    // The title fills the width and centres its text, so it lines up under the image whatever the
    // column's alignment.
    Text(
        text = stringResource(R.string.app_name),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge
    )
}

/**
 * Same image handling as Logo1, with a 16dp gap and the slogan in place of the app name.
 */
@Composable
private fun Logo2(
    modifier: Modifier = Modifier,
    lightTheme: Boolean = LocalContentColor.current.luminance() < 0.5f
) {
    Image(
        modifier = modifier.size(48.dp),
        painter = painterResource(
            id = if(lightTheme) R.drawable.logo_big else R.drawable.logo_big
        ),
        contentDescription = null
    )

    Spacer(modifier = Modifier.height(16.dp))

    Text(
        text = stringResource(R.string.slogan),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge
    )
}

@Composable
private fun Logo3(
    modifier: Modifier = Modifier,
    lightTheme: Boolean = LocalContentColor.current.luminance() < 0.5f
) {
    Image(
        modifier = modifier.size(48.dp),
        painter = painterResource(
            id = if(lightTheme) R.drawable.logo_big else R.drawable.logo_big
        ),
        contentDescription = null
    )

    Spacer(modifier = Modifier.height(16.dp))

    // The welcome title starts from titleLarge but sets a 32sp bold font, so it stands out above
    // the smaller slogan.
    Text(
        text = stringResource(R.string.welcome),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge.copy(
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold
        )
    )

    Spacer(modifier = Modifier.height(16.dp))

    Text(
        text = stringResource(R.string.slogan),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleSmall
    )
}

/**
 * Email form for layout 1. Submitting, from the keyboard Done action or from the button, either
 * forwards valid text or turns on error display.
 */
@Composable
private fun SignInCreateAccount1(
    onSignInSignUp: (String) -> Unit,
    onSignInAsGuest: () -> Unit,
    onSignInAsSocial: (SocialProvider) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {

    // emailStateSaver lets the field's contents and flags survive configuration changes and
    // process recreation through the saveable state registry.
    val emailState by rememberSaveable(stateSaver = emailStateSaver) {
        SignInCreateAccount1EmailState()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(R.string.sign_in_create_account),
            modifier = Modifier.padding(top = 64.dp, bottom = 12.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = stronglyDeemphasizedAlpha),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )

        // One submit lambda serves both the IME action and the button, so both paths run the same
        // validation: a valid address goes to onSignInSignUp, and an invalid one only switches the
        // field to showing its errors, with no navigation.
        val onSubmit = {
            if(emailState.isValid) {
                onSignInSignUp(emailState.text)
            } else {
                emailState.enableShowErrors()
            }
        }

        // Runs during every composition of this form, passing the field's current focus to the
        // branding toggle, so a focus change shows up in the flag on the next recomposition.
        onFocusChange(emailState.isFocused)

        Email1(
            emailState = emailState,
            imeAction = ImeAction.Done,
            onImeAction = onSubmit
        )

        // The top padding of 28dp separates the button from the field, and the 3dp bottom padding
        // keeps the social login row close under it.
        Button(
            onClick = onSubmit,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp, bottom = 3.dp),
            content = ComposableSingletonsWelcomeScreen.continueButtonText
        )

        // Only the social callback is passed on; a chosen provider goes straight to the caller.
        OnSocialLogins1(
            modifier = Modifier.fillMaxWidth(),
            onSignInAsSocial = onSignInAsSocial
        )
    }
}

/**
 * Email form for layout 2. It uses the same submit and focus logic as layout 1, with its own saved
 * state, custom field colours and an animated button.
 */
@Composable
private fun SignInCreateAccount2(
    onSignInSignUp: (String) -> Unit,
    onSignInAsGuest: () -> Unit,
    onSignInAsSocial: (SocialProvider) -> Unit,
    onFocusChange: (Boolean) -> Unit
) {

    val emailState by rememberSaveable(stateSaver = emailStateSaver) {
        SignInCreateAccount2EmailState()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top
    ) {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The branding sits inside this form and its visibility is fixed at true, so it does
            // not react to the focus callback.
            AnimatedVisibility(
                visible = true,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Branding2(
                    modifier = Modifier.fillMaxWidth()
                )
            }

            Text(
                text = stringResource(R.string.sign_in_create_account),
                modifier = Modifier.padding(top = 64.dp, bottom = 12.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = stronglyDeemphasizedAlpha),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )

            val onSubmit = {
                if(emailState.isValid) {
                    onSignInSignUp(emailState.text)
                } else {
                    emailState.enableShowErrors()
                }
            }

            // Reports focus as layout 1 does; the callback comes from ShowBrandingToggle2 built on
            // the same shared holder.
            onFocusChange(emailState.isFocused)

            Email2(
                emailState = emailState,
                imeAction = ImeAction.Done,
                onImeAction = onSubmit,
                backgroundColor = Color(0xFFFFFFFF),
                indicatorColor = Color(0xFFB7B7B7),
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The continue button runs the same onSubmit as the keyboard action, with fixed
            // colours that do not come from the theme.
            CustomAnimatedButton(
                text = stringResource(id = R.string.user_continue),
                backgroundColor = Color(0xFFC1E2A4),
                shadowColor = Color(0xFF86D293),
                textColor = Color.DarkGray,
                onClick = onSubmit,
            )
        }

        // Takes all spare height in the full-size column, pushing the social logins and agreement
        // text to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))

        Column (
            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OnSocialLogins2(
                modifier = Modifier.fillMaxWidth(),
                onSignInAsSocial = onSignInAsSocial
            )

            ClickableAgreementText2(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
            )
        }

    }
}

/**
 * Layout 3 has no email state: the email button and the register prompt call onSignIn and onSignUp
 * directly. onFocusChange is accepted but never called here.
 */
@Composable
private fun SignInCreateAccount3(
    onSignIn: () -> Unit,
    onSignUp: () -> Unit,
    onSignInAsGuest: () -> Unit,
    onSignInAsSocial: (SocialProvider) -> Unit,
    onFocusChange: (Boolean) -> Unit
) {

    // Arrangement.Center centres the whole stack vertically; the two 32dp spacers below leave a
    // 64dp gap between the branding and the social buttons.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center
    ) {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            AnimatedVisibility(
                visible = true,
                modifier = Modifier.fillMaxWidth()
            ) {
                Branding3(
                    modifier = Modifier.fillMaxWidth()
                )
            }

            Spacer(modifier = Modifier.height(32.dp))
        }

        Spacer(modifier = Modifier.height(32.dp))

        Column(
            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top
        ) {
            OnSocialLogins3(
                modifier = Modifier.fillMaxWidth(),
                onSignInAsSocial = onSignInAsSocial
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Filled pill-shaped button that swaps the theme's surface and onSurface colours,
            // making it dark on a light theme and light on a dark theme.
            Button(
                onClick = onSignIn,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(CircleShape),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.onSurface,
                    contentColor = MaterialTheme.colorScheme.surface
                ),
                content = { Text(text = "Sign in with email") }
            )

            // The whole full-width prompt row is the tap target for onSignUp, not just its text.
            Text(
                text = stringResource(R.string.register_prompt),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .clickable(onClick = onSignUp),
                textAlign = TextAlign.Center
            )

            ClickableAgreementText2(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
            )
        }

    }
}

/**
 * Builds the consent sentence with two tappable spans, privacy policy and terms of use, each
 * coloured with the custom welcome text colour, while the rest uses onSurface.
 */
@Composable
fun ClickableAgreementText1(
    modifier: Modifier = Modifier
) {
    val clickableTextColor = LocalCustomColors.current.welcomeScreenTextColor
    val context = LocalContext.current

    // stringResource is called inside the builder, so the sentence follows the current locale's
    // app name and link labels and is rebuilt on recomposition.
    val annotatedString = buildAnnotatedString {
        append("By continuing, you agree to ")
        append(stringResource(R.string.app_name))
        append("'s ")

        // The URL is read from the application settings only when the link is tapped, not when the
        // text is built, so a later settings change is picked up without recomposing.
        withLink(
            LinkAnnotation.Clickable(
                tag = "privacy_policy",
                linkInteractionListener = {
                    context.openUrl(QuizApplication.instance.appSettings.privacyUrl)
                }
            )
        ) {
            // The colour span is nested inside the link, so exactly the clickable words get the
            // custom colour.
            withStyle(style = SpanStyle(color = clickableTextColor)) {
                append(stringResource(R.string.privacy_policy))
            }
        }

        append(" and ")

        withLink(
            LinkAnnotation.Clickable(
                tag = "terms_of_use",
                linkInteractionListener = {
                    context.openUrl(QuizApplication.instance.appSettings.termsUrl)
                }
            )
        ) {
            withStyle(style = SpanStyle(color = clickableTextColor)) {
                append(stringResource(R.string.terms_of_use))
            }
        }

        append(".")
    }

    // Centre alignment is set through the text style rather than a parameter, so it applies to
    // every line of the wrapped sentence.
    Text(
        text = annotatedString,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodySmall.copy(
            textAlign = TextAlign.Center
        )
    )

}

/**
 * Builds the same sentence, links and styling as ClickableAgreementText1; layouts 2 and 3 use this
 * one.
 */
@Composable
fun ClickableAgreementText2(
    modifier: Modifier = Modifier
) {
    val clickableTextColor = LocalCustomColors.current.welcomeScreenTextColor
    val context = LocalContext.current

    val annotatedString = buildAnnotatedString {
        append("By continuing, you agree to ")
        append(stringResource(R.string.app_name))
        append("'s ")

        withLink(
            LinkAnnotation.Clickable(
                tag = "privacy_policy",
                linkInteractionListener = {
                    context.openUrl(QuizApplication.instance.appSettings.privacyUrl)
                }
            )
        ) {
            withStyle(style = SpanStyle(color = clickableTextColor)) {
                append(stringResource(R.string.privacy_policy))
            }
        }

        append(" and ")

        withLink(
            LinkAnnotation.Clickable(
                tag = "terms_of_use",
                linkInteractionListener = {
                    context.openUrl(QuizApplication.instance.appSettings.termsUrl)
                }
            )
        ) {
            withStyle(style = SpanStyle(color = clickableTextColor)) {
                append(stringResource(R.string.terms_of_use))
            }
        }

        append(".")
    }

    Text(
        text = annotatedString,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodySmall.copy(
            textAlign = TextAlign.Center
        )
    )

}

/**
 * The preview wraps only an empty Scaffold in the app theme and does not compose WelcomeScreen.
 */
@Preview
@Composable
fun WelcomeScreenPreview() {
    QuizAppTheme {
         Scaffold { innerPadding -> }
    }
}
