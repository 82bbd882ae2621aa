/*
 * Returns minus its input, so the exit slides upward instead of downward.
 */
package com.vallarel.quizapp.ui.home.quiz.play

internal object QuizBottomBar3IntNegation : Function1<Int, Int> {
    override fun invoke(it: Int): Int = -it
}
