/*
 * A no-argument function object that passes MAGIC_HINT to useHeart on the held view model.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import com.vallarel.quizapp.util.HeartType

internal class UseMagicHintHeart2(private val quizDetailViewModel: QuizPlayViewModel) : () -> Unit {
    override fun invoke() {
        quizDetailViewModel.useHeart(HeartType.MAGIC_HINT)
    }
}
