/*
 * A callable that spends a MAGIC_HINT heart through the view model's useHeart when invoked.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import com.vallarel.quizapp.util.HeartType

internal class UseMagicHintHeart1(private val quizDetailViewModel: QuizPlayViewModel) : () -> Unit {
    override fun invoke() {
        quizDetailViewModel.useHeart(HeartType.MAGIC_HINT)
    }
}
