package com.vallarel.quizapp.ui

internal class AccountScreenOpenRewardHistory(private val appState: QuizAppState
                            ) : Function0<Unit> {
  /**
   * Opens the reward history from the account screen.
   */
  override fun invoke() {
    appState.navigateToRewardsHistory()
  }
}
