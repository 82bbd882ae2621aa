package com.vallarel.quizapp.ui.home.quiz.play

/**
 * Forwards straight to onCloseQuiz, so it can be passed wherever a plain lambda is expected.
 * Forwards to the supplied callback and never touches the view model itself.
 */
internal class CloseQuizAction(
    private val onCloseQuiz: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCloseQuiz.invoke()
    }
}
