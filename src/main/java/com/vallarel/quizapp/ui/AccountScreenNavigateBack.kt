package com.vallarel.quizapp.ui

internal class AccountScreenNavigateBack(private val appState: QuizAppState
                            ) : Function0<Unit> {
  /**
   * Back from the account screen, delegating to the app state's navigateBack.
   */
  override fun invoke() {
    appState.navigateBack()
  }
}
