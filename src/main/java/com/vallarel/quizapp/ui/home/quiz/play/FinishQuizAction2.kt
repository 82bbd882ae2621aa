/*
 * Turns the view model's finishQuiz call into a no-argument lambda.
 */
package com.vallarel.quizapp.ui.home.quiz.play

internal class FinishQuizAction2(
    private val quizDetailViewModel: QuizPlayViewModel
) : () -> Unit {
    override fun invoke() {
        quizDetailViewModel.finishQuiz()
    }
}
