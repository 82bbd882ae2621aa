/*
 * Connects the welcome screen's buttons to navigation and to Google and Facebook sign-in. Each
 * social flow runs through an activity-result launcher and, once it has an email, hands that email
 * to the view model's handleContinue together with both the sign-in and sign-up navigation
 * callbacks. The launchers are registered during composition, so they exist before WelcomeScreen
 * can fire them from a click.
 */
package com.vallarel.quizapp.ui.welcome

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.vallarel.quizapp.contracts.GoogleSignContract
import com.vallarel.quizapp.ui.auth.SocialProvider
import kotlinx.coroutines.launch

@Composable
fun WelcomeRoute(
    onNavigateToSignIn: (email: String?) -> Unit,
    onNavigateToSignUp: (email: String?) -> Unit,
    onSignInAsGuest: () -> Unit,
    googleSignInClient: GoogleSignInClient,
    facebookCallbackManager: CallbackManager,
    loginManager: LoginManager,
) {
    val welcomeViewModel: WelcomeViewModel = hiltViewModel()
    // The scope is tied to this composable, so work launched from the Google result is cancelled
    // once the route leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val googleLoginLauncher =
        rememberLauncherForActivityResult(
            contract = GoogleSignContract(googleSignInClient),
        ) { email ->
            coroutineScope.launch {
                // A null email from the Google contract is dropped, so no navigation happens.
                if (email != null) welcomeViewModel.handleContinue(email, onNavigateToSignIn, onNavigateToSignUp)
            }
        }

    val facebookLoginLauncher =
        rememberLauncherForActivityResult(
            loginManager.createLogInActivityResultContract(facebookCallbackManager),
        ) {
            // The raw activity result goes to LoginManager, which reports the outcome through the
            // callback below.
            loginManager.onActivityResult(
                it.resultCode,
                it.data,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        val token = result.accessToken
                        // A null JSON object means the profile came back empty, and then nothing
                        // navigates.
                        val request =
                            GraphRequest.newMeRequest(token) { jsonObject, response ->
                                jsonObject?.let { json ->
                                    val email = json.getString("email")
                                    welcomeViewModel.handleContinue(email, onNavigateToSignIn, onNavigateToSignUp)
                                }
                            }
                        // Without the fields parameter, the email would not be requested in the
                        // profile response.
                        request.parameters =
                            Bundle().also {
                                it.putString("fields", "id,name,email")
                            }
                        // The request runs asynchronously, so navigation happens later, inside the
                        // callback.
                        request.executeAsync()
                    }

                    // Cancel and error are only logged, so the user stays on the welcome screen.
                    override fun onCancel() {
                        Log.e("FacebookLoginContract", "Facebook sign in cancelled")
                    }

                    override fun onError(error: FacebookException) {
                        Log.e("FacebookLoginContract", "Facebook sign in failed")
                    }
                },
            )
        }

    WelcomeScreen(
        onSignInSignUp = { email ->
            welcomeViewModel.handleContinue(email, onNavigateToSignIn, onNavigateToSignUp)
        },
        onSignIn = { onNavigateToSignIn("") },
        onSignUp = { onNavigateToSignUp("") },
        onSignInAsGuest = { welcomeViewModel.signInAsGuest(onSignInAsGuest) },
        onSignInAsSocial = { provider ->
            when (provider) {
                is SocialProvider.Google -> {
                    googleLoginLauncher.launch(null)
                }

                is SocialProvider.Facebook -> {
                    // No permissions are requested beyond the login defaults.
                    facebookLoginLauncher.launch(emptyList())
                }

                else -> {
                    // Any SocialProvider other than Google or Facebook throws inside the click
                    // handler.
                    throw IllegalArgumentException("Unknown provider: ${provider.id}")
                }
            }
        },
    )
}
