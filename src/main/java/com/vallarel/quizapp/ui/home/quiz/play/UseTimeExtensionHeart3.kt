/*
 * Invoking this asks the given view model to use a TIME_EXTENSION heart through useHeart.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import com.vallarel.quizapp.util.HeartType

internal class UseTimeExtensionHeart3(private val quizDetailViewModel: QuizPlayViewModel) : () -> Unit {
    override fun invoke() {
        quizDetailViewModel.useHeart(HeartType.TIME_EXTENSION)
    }
}
