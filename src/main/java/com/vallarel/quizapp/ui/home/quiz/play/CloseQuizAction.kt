package com.vallarel.quizapp.ui.home.quiz.play

/**
 * Forwards to the supplied callback and never touches the view model itself.
 */
internal class CloseQuizAction(
    private val onCloseQuiz: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCloseQuiz.invoke()
    }
}
