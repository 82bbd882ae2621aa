/*
 * Wraps the view model's decrementTime call as a no-argument function value that callers invoke
 * like a lambda.
 */
package com.vallarel.quizapp.ui.home.quiz.play

class DecrementTimeAction1(private val quizDetailViewModel: QuizPlayViewModel): (()->Unit) {
    override fun invoke() {
        quizDetailViewModel.decrementTime()
    }
}
