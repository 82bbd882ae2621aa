/*
 * Composable destination that shows the refer-a-friend screen. Its only callback is a back press,
 * routed through the shared app state.
 */
package com.vallarel.quizapp.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.vallarel.quizapp.ui.home.refer.ReferFriendScreen

internal class ReferFriendDestination(private val appState: QuizAppState
                            ) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    it: NavBackStackEntry,
  ) {
    ReferFriendScreen(
      onBackPress = ReferFriendNavigateBack(appState))
  }
}
