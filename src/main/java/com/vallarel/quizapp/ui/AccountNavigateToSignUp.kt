/*
 * Callback forwarding the given email to the app state's sign-up navigation.
 */
package com.vallarel.quizapp.ui

internal class AccountNavigateToSignUp(private val appState: QuizAppState
                            ) : Function1<String, Unit> {
  override fun invoke(email: String) {
    appState.navigateToSignUp(email)
  }
}
