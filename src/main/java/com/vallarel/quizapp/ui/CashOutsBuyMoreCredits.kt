/*
 * Callback that opens the buy-more-credits screen through the app state.
 */
package com.vallarel.quizapp.ui

internal class CashOutsBuyMoreCredits(private val appState: QuizAppState
                            ) : Function0<Unit> {
  override fun invoke() {
    appState.navigateToBuyMoreCreditsScreen()
  }
}
