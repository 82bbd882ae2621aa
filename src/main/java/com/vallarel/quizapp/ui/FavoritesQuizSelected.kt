/*
 * Callback that opens the detail screen for the chosen quiz, passing only its id.
 */
package com.vallarel.quizapp.ui

import com.vallarel.quizapp.data.models.Quiz

internal class FavoritesQuizSelected(private val appState: QuizAppState
                            ) : Function1<Quiz, Unit> {
  override fun invoke(quiz: Quiz) {
    appState.navigateToQuizDetailScreen(quiz.id)
  }
}
