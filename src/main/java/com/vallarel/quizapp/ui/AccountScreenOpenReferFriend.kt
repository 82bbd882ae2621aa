package com.vallarel.quizapp.ui

internal class AccountScreenOpenReferFriend(private val appState: QuizAppState
                            ) : Function0<Unit> {
  /**
   * Opens refer-a-friend from the account screen.
   */
  override fun invoke() {
    appState.navigateToReferAFriend()
  }
}
