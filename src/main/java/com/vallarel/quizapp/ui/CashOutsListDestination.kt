/*
 * Composable destination that draws the cash-out list and hands it three callbacks, all holding
 * the same app state: one for back, one that opens a category by its id, and one for buying more
 * credits.
 */
package com.vallarel.quizapp.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.vallarel.quizapp.ui.home.cashout.CashOutsListScreen

internal class CashOutsListDestination(private val appState: QuizAppState
                            ) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    it: NavBackStackEntry,
  ) {
    CashOutsListScreen(
      onBackPress = CashOutsNavigateBack(appState),
      navigateToCashOutCategory = CashOutsCategorySelected(appState),
      navigateToBuyMoreCreditsScreen = CashOutsBuyMoreCredits(appState))
  }
}
