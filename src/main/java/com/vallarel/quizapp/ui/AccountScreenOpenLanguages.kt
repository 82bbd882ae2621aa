package com.vallarel.quizapp.ui

internal class AccountScreenOpenLanguages(private val appState: QuizAppState
                            ) : Function0<Unit> {
  /**
   * Opens the language list from the account screen.
   */
  override fun invoke() {
    appState.navigateToLanguageScreen()
  }
}
