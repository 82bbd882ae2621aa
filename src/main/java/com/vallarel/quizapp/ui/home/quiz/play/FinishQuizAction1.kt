/*
 * Wraps the view model's finishQuiz call as a no-argument function value that callers invoke like
 * a lambda.
 */
package com.vallarel.quizapp.ui.home.quiz.play

class FinishQuizAction1(private val quizDetailViewModel: QuizPlayViewModel): (()->Unit) {
    override fun invoke() {
        quizDetailViewModel.finishQuiz()
    }
}
