/*
 * Runs one timer step per call: at zero it finishes the quiz, below zero it does nothing, and
 * above zero it waits one second and then decrements. For example, timeLeft 3 waits 1000 ms and
 * calls decrementTime once, so the caller must invoke it again for the next tick.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import kotlinx.coroutines.delay

internal suspend fun tickQuizTimer(
    viewState: QuizPlayViewState,
    quizDetailViewModel: QuizPlayViewModel
) {
    when (viewState.timeLeft) {
        0 -> quizDetailViewModel.finishQuiz()
        in (Int.MIN_VALUE..-1) -> Unit
        else -> {
            delay(1000)
            quizDetailViewModel.decrementTime()
        }
    }
}
