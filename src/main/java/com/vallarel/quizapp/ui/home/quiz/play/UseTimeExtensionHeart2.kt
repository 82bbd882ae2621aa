/*
 * A no-argument function object that passes TIME_EXTENSION to useHeart on the held view model.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import com.vallarel.quizapp.util.HeartType

internal class UseTimeExtensionHeart2(private val quizDetailViewModel: QuizPlayViewModel) : () -> Unit {
    override fun invoke() {
        quizDetailViewModel.useHeart(HeartType.TIME_EXTENSION)
    }
}
