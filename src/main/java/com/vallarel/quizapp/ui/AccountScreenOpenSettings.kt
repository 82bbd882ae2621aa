package com.vallarel.quizapp.ui

internal class AccountScreenOpenSettings(private val appState: QuizAppState
                            ) : Function0<Unit> {
  /**
   * Opens the settings (notifications, dark mode, sound) from the account screen.
   */
  override fun invoke() {
    appState.navigateToSettingsScreen()
  }
}
