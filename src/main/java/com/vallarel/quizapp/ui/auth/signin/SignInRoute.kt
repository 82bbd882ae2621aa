/*
 * Connects the sign-in screen to its view model by collecting three state flows and turning them
 * into navigation, snackbars and loading flags. A successful login calls navigateToHome, while
 * error messages from login or password reset are shown as snackbars with a dismiss action. A
 * successful reset shows a fixed confirmation message.
 */
package com.vallarel.quizapp.ui.auth.signin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.vallarel.quizapp.R
import com.vallarel.quizapp.api.Resource
import kotlinx.coroutines.launch

@Composable
fun SignInRoute(
    email: String,
    navigateToHome: () -> Unit,
    onSignInAsGuest: () -> Unit,
    onNavUp: () -> Unit,
    signInViewModel: SignInViewModel = hiltViewModel()
) {
    val loginState by signInViewModel.loginState.collectAsState()
    val forgotPasswordState by signInViewModel.forgotPasswordState.collectAsState()
    val forgotPasswordLoading by signInViewModel.isForgotPasswordLoading.collectAsState()

    //region UI Adjustment
    val snackBarHostState = remember { SnackbarHostState() }
    // Strings are resolved here during composition because stringResource is composable and cannot
    // be called from inside the effects or launched coroutines.
    val dismiss = stringResource(R.string.dismiss)
    val emailSent = stringResource(R.string.forgot_password_email_sent)
    val coroutineScope = rememberCoroutineScope()
    //endregion

    //login state
    LaunchedEffect(key1 = loginState) {
        when (loginState) {
            is Resource.Success -> navigateToHome()
            is Resource.Error -> {
                loginState?.message?.let {
                    // showSnackbar suspends until the snackbar goes away, and it runs in the
                    // remembered scope, so a later state change that restarts this effect does not
                    // cancel a snackbar already showing.
                    coroutineScope.launch { snackBarHostState.showSnackbar(it, dismiss) }
                }
            }
            else -> Unit
        }
    }

    //forgot password state
    LaunchedEffect(key1 = forgotPasswordState) {
        when (forgotPasswordState) {
            is Resource.Success -> coroutineScope.launch {
                snackBarHostState.showSnackbar(emailSent, dismiss)
            }
            is Resource.Error -> {
                forgotPasswordState.message?.let {
                    coroutineScope.launch { snackBarHostState.showSnackbar(it, dismiss) }
                }
            }
            else -> Unit
        }
    }

    // The forgot-password callback sends the email given to this route, and isLoading is true only
    // while login is in its Loading state.
    SignInScreen(
        email = email,
        onSignInSubmitted = signInViewModel::login,
        onSignInAsGuest = onSignInAsGuest,
        onForgotPassword = { coroutineScope.launch { signInViewModel.forgotPassword(email) } },
        onNavUp = onNavUp,
        snackBarHostState = snackBarHostState,
        isForgotPasswordLoading = forgotPasswordLoading,
        isLoading = loginState is Resource.Loading
    )
}
