/*
 * Invoking this asks the given view model to use a MAGIC_HINT heart through useHeart.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import com.vallarel.quizapp.util.HeartType

internal class UseMagicHintHeart3(private val quizDetailViewModel: QuizPlayViewModel) : () -> Unit {
    override fun invoke() {
        quizDetailViewModel.useHeart(HeartType.MAGIC_HINT)
    }
}
