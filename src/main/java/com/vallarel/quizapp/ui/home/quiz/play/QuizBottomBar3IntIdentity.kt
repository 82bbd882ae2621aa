/*
 * Passes the integer back as is; this is the initial vertical slide offset.
 */
package com.vallarel.quizapp.ui.home.quiz.play

internal object QuizBottomBar3IntIdentity : Function1<Int, Int> {
    override fun invoke(it: Int): Int = it
}
