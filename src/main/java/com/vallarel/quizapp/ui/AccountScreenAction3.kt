package com.vallarel.quizapp.ui

internal class AccountScreenAction3(private val appState: QuizAppState
                            ) : Function0<Unit> {
  /**
   * Opens the reward history from the account screen.
   */
  override fun invoke() {
    appState.navigateToRewardsHistory()
  }
}
