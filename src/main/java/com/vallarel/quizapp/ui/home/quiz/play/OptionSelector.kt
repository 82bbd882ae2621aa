/*
 * Binds the view model to the current question, so that picking a UiOption forwards that option
 * together with the question's questionPoint to selectOption.
 */
package com.vallarel.quizapp.ui.home.quiz.play

internal class OptionSelector(
    private val quizDetailViewModel: QuizPlayViewModel,
    private val currentQuestion: QuestionWithUiOptions
) : (UiOption) -> Unit {
    override fun invoke(selectedOption: UiOption) {
        quizDetailViewModel.selectOption(selectedOption, currentQuestion.questionPoint)
    }
}
