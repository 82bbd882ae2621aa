/*
 * Invoking this asks the given view model to use a FIFTY_FIFTY heart through useHeart.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import com.vallarel.quizapp.util.HeartType

internal class UseFiftyFiftyHeart3(private val quizDetailViewModel: QuizPlayViewModel) : () -> Unit {
    override fun invoke() {
        quizDetailViewModel.useHeart(HeartType.FIFTY_FIFTY)
    }
}
