/*
 * Forwards each call to the supplied close callback and does nothing more.
 */
package com.vallarel.quizapp.ui.home.quiz.play

internal class QuizContentClose(
    private val onCloseQuiz: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onCloseQuiz()
    }
}
