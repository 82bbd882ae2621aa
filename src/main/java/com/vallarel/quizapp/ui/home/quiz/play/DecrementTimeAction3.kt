/*
 * Adapts decrementTime on the given view model into a no-argument function object.
 */
package com.vallarel.quizapp.ui.home.quiz.play

internal class DecrementTimeAction3(
    private val quizDetailViewModel: QuizPlayViewModel
) : () -> Unit {
    override fun invoke() {
        quizDetailViewModel.decrementTime()
    }
}
