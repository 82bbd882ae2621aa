/*
 * Passes every text input string unchanged to the view model's updateUserInput, as a
 * single-argument lambda.
 */
package com.vallarel.quizapp.ui.home.quiz.play

internal class UserInputUpdater(private val quizDetailViewModel: QuizPlayViewModel) :
    (String) -> Unit {
    override fun invoke(input: String) {
        quizDetailViewModel.updateUserInput(input)
    }
}
