/*
 * Suspends for 2000 ms and then loads the next question; if the coroutine is cancelled during the
 * delay, no question is loaded.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import kotlinx.coroutines.delay

internal suspend fun loadNextQuestionAfterDelay(quizDetailViewModel: QuizPlayViewModel) {
    delay(2000)
    quizDetailViewModel.loadNextQuestion()
}
