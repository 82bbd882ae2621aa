/*
 * Composable destination that shows the leaderboard screen. Its only callback is a back press,
 * routed through the shared app state's back navigation.
 */
package com.vallarel.quizapp.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.vallarel.quizapp.ui.home.leaderboard.LeaderboardScreen

internal class LeaderboardDestination(private val appState: QuizAppState
                            ) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    it: NavBackStackEntry,
  ) {
    LeaderboardScreen(
      onBackPress = LeaderboardNavigateBack(appState))
  }
}
