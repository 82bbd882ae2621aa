/*
 * Zero-argument callback that forwards to the app state's welcome navigation.
 */
package com.vallarel.quizapp.ui

internal class MyAccountInfoNavigateToWelcome(private val appState: QuizAppState
                            ) : Function0<Unit> {
  override fun invoke() {
    appState.navigateToWelcome()
  }
}
