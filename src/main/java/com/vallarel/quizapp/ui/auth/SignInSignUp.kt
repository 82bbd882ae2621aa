package com.vallarel.quizapp.ui.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.theme.stronglyDeemphasizedAlpha
import com.vallarel.quizapp.util.NameState
import com.vallarel.quizapp.util.ReferralCodeState
import com.vallarel.quizapp.util.TextFieldState

// The pieces the sign-in and sign-up screens share, in the three auth layouts: layout 1 uses
// outlined Material fields, layout 2 filled fields in the caller's colours, layout 3 rounded
// fields without an indicator line. Icons, labels and spacers come from ComposableSingletons.

/**
 * The form in a scrolling column, followed by the guest sign-in. Only previews pass onNavigateUp;
 * the top bar that navigates up belongs to the caller's Scaffold.
 */
@Composable
fun SignInSignUpScreen(
    onSignInAsGuest: () -> Unit = {},
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(),
    onNavigateUp: () -> Unit = {},
    content: @Composable () -> Unit
) {
    LazyColumn(modifier = modifier, contentPadding = paddingValues) {
        item {
            Spacer(modifier = Modifier.height(44.dp))
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                content()
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.or),
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = stronglyDeemphasizedAlpha)
                )
                OutlinedButton(
                    onClick = onSignInAsGuest,
                    modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 24.dp),
                    content = ComposableSingletons.guestButtonText
                )
            }
        }
    }
}

/**
 * A frame for a social sign-in step: a back bar over the caller's content.
 */
@Composable
fun SignInSignUpSocialScreen(onNavigateUp: () -> Unit, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SignInSignUpTopAppBar1(label = stringResource(R.string.or_sign_in_with), onNavUp = onNavigateUp)
        content()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignInSignUpTopAppBar1(label: String, onNavUp: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { Text(text = label) },
        navigationIcon = { IconButton(onClick = onNavUp, content = ComposableSingletons.chevronBackIcon) },
        // Balances the navigation icon, so the title stays centred.
        actions = ComposableSingletons.topAppBarActions1
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignInSignUpTopAppBar2(label: String, onNavUp: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { Text(text = label, fontWeight = FontWeight.ExtraBold) },
        navigationIcon = { IconButton(onClick = onNavUp, content = ComposableSingletons.arrowBackIcon) },
        actions = ComposableSingletons.topAppBarActions2
    )
}

/**
 * Layout 3 shows its heading in the content, so the bar has no title; label is not shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignInSignUpTopAppBar3(label: String, onNavUp: () -> Unit) {
    CenterAlignedTopAppBar(
        title = ComposableSingletons.topAppBarTitle3,
        navigationIcon = { IconButton(onClick = onNavUp, content = ComposableSingletons.arrowBackIcon) },
        actions = ComposableSingletons.topAppBarActions3
    )
}

@Composable
fun Name1(nameState: NameState, onNext: () -> Unit) =
    AuthTextField1(nameState, ComposableSingletons.nameLabel1, KeyboardType.Text, ImeAction.Next, onNext)

@Composable
fun Name2(nameState: NameState, onNext: () -> Unit, textColor: Color, backgroundColor: Color) =
    AuthTextField2(nameState, ComposableSingletons.nameLabel2, KeyboardType.Text, ImeAction.Next, onNext, textColor, backgroundColor)

@Composable
fun Name3(nameState: NameState, onNext: () -> Unit, backgroundColor: Color) =
    AuthTextField3(nameState, ComposableSingletons.nameLabel3, KeyboardType.Text, ImeAction.Next, onNext, Color.Unspecified, backgroundColor)

@Composable
fun Email1(
    emailState: TextFieldState,
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: () -> Unit = {},
    modifier: Modifier = Modifier
) = AuthTextField1(emailState, ComposableSingletons.emailLabel1, KeyboardType.Email, imeAction, onImeAction, modifier)

@Composable
fun Email2(
    emailState: TextFieldState,
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: () -> Unit = {},
    textColor: Color = Color.Unspecified,
    backgroundColor: Color,
    indicatorColor: Color = Color.Transparent,
    modifier: Modifier = Modifier
) = AuthTextField2(
    emailState, ComposableSingletons.emailLabel2, KeyboardType.Email, imeAction, onImeAction,
    textColor, backgroundColor, modifier, indicatorColor = indicatorColor
)

@Composable
fun Email3(
    emailState: TextFieldState,
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: () -> Unit = {},
    textColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    modifier: Modifier = Modifier
) = AuthTextField3(emailState, ComposableSingletons.emailLabel3, KeyboardType.Email, imeAction, onImeAction, textColor, backgroundColor, modifier)

/**
 * state is a PasswordState or a ConfirmPasswordState. The eye icon shows or hides the text.
 */
@Composable
fun Password1(
    label: String,
    state: TextFieldState,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Done,
    onNext: () -> Unit
) {
    var showPassword by remember { mutableStateOf(false) }
    AuthTextField1(
        state, { Text(text = label, style = MaterialTheme.typography.bodyMedium) }, KeyboardType.Password, imeAction, onNext,
        modifier = modifier,
        visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            IconButton(
                onClick = { showPassword = !showPassword },
                content = if (showPassword) ComposableSingletons.hidePasswordIcon1 else ComposableSingletons.showPasswordIcon1
            )
        }
    )
}

@Composable
fun Password2(
    label: String,
    state: TextFieldState,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Done,
    onNext: () -> Unit,
    textColor: Color,
    backgroundColor: Color
) {
    var showPassword by remember { mutableStateOf(false) }
    AuthTextField2(
        state, { Text(text = label, color = Color.Gray, style = MaterialTheme.typography.bodyMedium) },
        KeyboardType.Password, imeAction, onNext, textColor, backgroundColor,
        modifier = modifier,
        visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            IconButton(
                onClick = { showPassword = !showPassword },
                content = if (showPassword) ComposableSingletons.hidePasswordIcon2 else ComposableSingletons.showPasswordIcon2
            )
        }
    )
}

@Composable
fun Password3(
    label: String,
    state: TextFieldState,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Done,
    onNext: () -> Unit,
    textColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified
) {
    var showPassword by remember { mutableStateOf(false) }
    AuthTextField3(
        state, { Text(text = label, color = Color.Gray, style = MaterialTheme.typography.bodyMedium) },
        KeyboardType.Password, imeAction, onNext, textColor, backgroundColor,
        modifier = modifier,
        visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            IconButton(
                onClick = { showPassword = !showPassword },
                content = if (showPassword) ComposableSingletons.hidePasswordIcon3 else ComposableSingletons.showPasswordIcon3
            )
        }
    )
}

@Composable
fun ReferralCode1(state: ReferralCodeState, onNext: () -> Unit) =
    AuthTextField1(state, ComposableSingletons.referralCodeLabel1, KeyboardType.Text, ImeAction.Next, onNext)

@Composable
fun ReferralCode2(state: ReferralCodeState, onNext: () -> Unit, textColor: Color, backgroundColor: Color) =
    AuthTextField2(state, ComposableSingletons.referralCodeLabel2, KeyboardType.Text, ImeAction.Next, onNext, textColor, backgroundColor)

@Composable
fun ReferralCode3(state: ReferralCodeState, onNext: () -> Unit, backgroundColor: Color) =
    AuthTextField3(state, ComposableSingletons.referralCodeLabel3, KeyboardType.Text, ImeAction.Next, onNext, Color.Unspecified, backgroundColor)

/**
 * Google and Facebook as outlined buttons side by side, under "or sign in with". Twitter is left
 * out: WelcomeRoute has no sign-in for it.
 */
@Composable
fun OnSocialLogins1(modifier: Modifier, onSignInAsSocial: (SocialProvider) -> Unit) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.or_sign_in_with),
            modifier = Modifier.padding(vertical = 16.dp),
            style = MaterialTheme.typography.titleSmall
        )
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            SocialButton(SocialProvider.Google, R.string.google, Modifier.weight(1f), onSignInAsSocial)
            SocialButton(SocialProvider.Facebook, R.string.facebook, Modifier.weight(1f), onSignInAsSocial)
        }
    }
}

/**
 * Round icon-only buttons, centred.
 */
@Composable
fun OnSocialLogins2(modifier: Modifier, onSignInAsSocial: (SocialProvider) -> Unit) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.or_sign_in_with),
            modifier = Modifier.padding(vertical = 16.dp),
            style = MaterialTheme.typography.titleSmall
        )
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            for (provider in listOf(SocialProvider.Google, SocialProvider.Facebook)) {
                OutlinedButton(
                    onClick = { onSignInAsSocial(provider) },
                    modifier = Modifier.size(56.dp),
                    shape = CircleShape,
                    contentPadding = PaddingValues(12.dp)
                ) {
                    Image(
                        painter = painterResource(provider.icon),
                        contentDescription = stringResource(provider.contentDescription)
                    )
                }
            }
        }
    }
}

/**
 * Full-width pill buttons, one a row, reading "Sign in with ...".
 */
@Composable
fun OnSocialLogins3(modifier: Modifier, onSignInAsSocial: (SocialProvider) -> Unit) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        SocialButton(SocialProvider.Google, R.string.sign_in_with_google, Modifier.fillMaxWidth().height(50.dp), onSignInAsSocial)
        SocialButton(SocialProvider.Facebook, R.string.sign_in_with_facebook, Modifier.fillMaxWidth().height(50.dp), onSignInAsSocial)
    }
}

@Composable
private fun SocialButton(
    provider: SocialProvider,
    text: Int,
    modifier: Modifier,
    onSignInAsSocial: (SocialProvider) -> Unit
) {
    OutlinedButton(onClick = { onSignInAsSocial(provider) }, modifier = modifier, shape = CircleShape) {
        Image(painter = painterResource(provider.icon), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(text), color = MaterialTheme.colorScheme.onSurface)
    }
}

/**
 * Errors show below the field once it has lost focus after having had it (TextFieldState).
 */
private fun Modifier.trackFocus(state: TextFieldState): Modifier = fillMaxWidth().onFocusChanged {
    state.onFocusChange(it.isFocused)
    if (!it.isFocused) state.enableShowErrors()
}

@Composable
private fun TextFieldError(state: TextFieldState) {
    state.getError()?.let { error ->
        Text(
            text = error,
            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
private fun AuthTextField1(
    state: TextFieldState,
    label: @Composable () -> Unit,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    onImeAction: () -> Unit,
    modifier: Modifier = Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    OutlinedTextField(
        value = state.text,
        onValueChange = { state.text = it },
        modifier = modifier.trackFocus(state),
        label = label,
        textStyle = MaterialTheme.typography.bodyMedium,
        isError = state.showErrors(),
        visualTransformation = visualTransformation,
        trailingIcon = trailingIcon,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(onDone = { onImeAction() }, onNext = { onImeAction() }),
        singleLine = true
    )
    TextFieldError(state)
}

@Composable
private fun AuthTextField2(
    state: TextFieldState,
    label: @Composable () -> Unit,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    onImeAction: () -> Unit,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    indicatorColor: Color = Color.Transparent,
    shape: Shape = RoundedCornerShape(12.dp),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    TextField(
        value = state.text,
        onValueChange = { state.text = it },
        modifier = modifier.trackFocus(state),
        label = label,
        textStyle = TextStyle(color = textColor).merge(MaterialTheme.typography.bodyMedium),
        isError = state.showErrors(),
        visualTransformation = visualTransformation,
        trailingIcon = trailingIcon,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(onDone = { onImeAction() }, onNext = { onImeAction() }),
        singleLine = true,
        shape = shape,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = backgroundColor,
            unfocusedContainerColor = backgroundColor,
            errorContainerColor = backgroundColor,
            focusedIndicatorColor = indicatorColor,
            unfocusedIndicatorColor = indicatorColor
        )
    )
    TextFieldError(state)
}

@Composable
private fun AuthTextField3(
    state: TextFieldState,
    label: @Composable () -> Unit,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    onImeAction: () -> Unit,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null
) = AuthTextField2(
    state, label, keyboardType, imeAction, onImeAction, textColor, backgroundColor,
    modifier = modifier,
    shape = CircleShape,
    visualTransformation = visualTransformation,
    trailingIcon = trailingIcon
)
