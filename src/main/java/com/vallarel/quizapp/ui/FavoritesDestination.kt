/*
 * Composable destination that shows the favorites screen. Choosing a quiz opens that quiz's detail
 * screen by its id, and the back press goes through the shared app state.
 */
package com.vallarel.quizapp.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.vallarel.quizapp.ui.home.favorites.FavoritesScreen

internal class FavoritesDestination(private val appState: QuizAppState
                            ) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    it: NavBackStackEntry,
  ) {
    FavoritesScreen(
      onPlayQuiz = FavoritesQuizSelected(appState),
      onBackPress = FavoritesNavigateBack(appState))
  }
}
