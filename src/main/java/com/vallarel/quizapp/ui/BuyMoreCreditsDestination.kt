/*
 * Composable destination that draws the buy-more-credits screen and routes its back press to the
 * shared app state's back navigation.
 */
package com.vallarel.quizapp.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.vallarel.quizapp.ui.home.cashout.buymorecredits.BuyMoreCreditsScreen

internal class BuyMoreCreditsDestination(private val appState: QuizAppState
                            ) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    it: NavBackStackEntry,
  ) {
    // Each recomposition builds a new callback object around the same app state.
    BuyMoreCreditsScreen(
      onBackPress = BuyMoreCreditsNavigateBack(appState))
  }
}
