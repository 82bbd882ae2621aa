package com.vallarel.quizapp.ui

internal class AccountScreenOpenPayoutsHistory(private val appState: QuizAppState
                            ) : Function0<Unit> {
  /**
   * Opens the payouts history (the user's cash-out requests) from the account screen.
   */
  override fun invoke() {
    appState.navigateToCashOutRequests()
  }
}
