/*
 * Exposes finishQuiz on the given view model as a plain callable.
 */
package com.vallarel.quizapp.ui.home.quiz.play

internal class FinishQuizAction3(
    private val quizDetailViewModel: QuizPlayViewModel
) : () -> Unit {
    override fun invoke() {
        quizDetailViewModel.finishQuiz()
    }
}
