package com.vallarel.quizapp.ui

internal class AccountScreenOpenMyAccountInformation(private val appState: QuizAppState
                            ) : Function0<Unit> {
  /**
   * Opens the account information (name, surname, delete account) from the account screen.
   */
  override fun invoke() {
    appState.navigateToMyAccountInformation()
  }
}
