/*
 * A singleton callback whose invoke does nothing and returns Unit.
 */
package com.vallarel.quizapp.ui.home.quiz.play

internal object QuizPlayScreenEmptyCallbackOne : () -> Unit {
    override fun invoke() = Unit
}
