/*
 * Wraps loadNextQuestion on the given view model as a no-argument lambda for callers.
 */
package com.vallarel.quizapp.ui.home.quiz.play

internal class LoadNextQuestionAction(
    private val quizDetailViewModel: QuizPlayViewModel
) : () -> Unit {
    override fun invoke() {
        quizDetailViewModel.loadNextQuestion()
    }
}
