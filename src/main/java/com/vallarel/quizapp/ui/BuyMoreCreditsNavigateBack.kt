/*
 * Zero-argument callback that forwards to the app state's back navigation.
 */
package com.vallarel.quizapp.ui

internal class BuyMoreCreditsNavigateBack(private val appState: QuizAppState
                            ) : Function0<Unit> {
  override fun invoke() {
    appState.navigateBack()
  }
}
