/*
 * Connects the sign-up screen to its view model: it reads the registration state, derives a busy
 * flag from Loading, and reacts to each new state by going home on success or showing the error
 * message in a snackbar with a dismiss label. The screen gets the view model's register function
 * as its submit callback, so input goes to the view model and results come back through the state.
 */
package com.vallarel.quizapp.ui.auth.signup

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.vallarel.quizapp.R
import com.vallarel.quizapp.api.Resource
import kotlinx.coroutines.launch

@Composable
fun SignUpRoute(
    email: String,
    navigateToHome: () -> Unit,
    onSignInAsGuest: () -> Unit,
    onNavUp: () -> Unit,
    signUpViewModel: SignUpViewModel = hiltViewModel()
) {
    val signUpState by signUpViewModel.registerState.collectAsState()
    val snackBarHostState = remember { SnackbarHostState() }
    val dismiss = stringResource(id = R.string.dismiss)
    val scope = rememberCoroutineScope()
    val isLoading = signUpState is Resource.Loading

    // Keyed on the state, so it runs again for each new value; a null or Loading state does
    // nothing here.
    LaunchedEffect(signUpState) {
        when (signUpState) {
            is Resource.Success -> navigateToHome()
            is Resource.Error -> signUpState?.message?.let { errorMessage ->
                scope.launch {
                    snackBarHostState.showSnackbar(errorMessage, dismiss)
                }
            }
            else -> {}
        }
    }

    SignUpScreen(
        email,
        signUpViewModel::register,
        onSignInAsGuest,
        onNavUp,
        snackBarHostState,
        isLoading
    )
}
