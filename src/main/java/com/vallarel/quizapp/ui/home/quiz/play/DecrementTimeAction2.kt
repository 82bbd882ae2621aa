/*
 * Wraps the view model's decrementTime call as a plain no-argument lambda.
 */
package com.vallarel.quizapp.ui.home.quiz.play

internal class DecrementTimeAction2(
    private val quizDetailViewModel: QuizPlayViewModel
) : () -> Unit {
    override fun invoke() {
        quizDetailViewModel.decrementTime()
    }
}
