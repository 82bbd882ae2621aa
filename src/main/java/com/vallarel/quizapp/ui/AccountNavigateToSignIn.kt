/*
 * Callback forwarding the given email to the app state's sign-in navigation.
 */
package com.vallarel.quizapp.ui

internal class AccountNavigateToSignIn(private val appState: QuizAppState
                            ) : Function1<String, Unit> {
  override fun invoke(email: String) {
    appState.navigateToSignIn(email)
  }
}
