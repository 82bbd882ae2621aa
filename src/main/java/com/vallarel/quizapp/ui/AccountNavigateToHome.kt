/*
 * Zero-argument callback that forwards to the app state's home navigation.
 */
package com.vallarel.quizapp.ui

internal class AccountNavigateToHome(private val appState: QuizAppState
                            ) : Function0<Unit> {
  override fun invoke() {
    appState.navigateToHome()
  }
}
