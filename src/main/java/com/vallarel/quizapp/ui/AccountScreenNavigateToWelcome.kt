package com.vallarel.quizapp.ui

internal class AccountScreenNavigateToWelcome(private val appState: QuizAppState
                            ) : Function0<Unit> {
  /**
   * Runs after sign-out has cleared the session: on to the welcome screen.
   */
  override fun invoke() {
    appState.navigateToWelcome()
  }
}
