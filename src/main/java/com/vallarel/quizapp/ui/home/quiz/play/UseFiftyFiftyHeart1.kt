/*
 * A callable that spends a FIFTY_FIFTY heart through the view model's useHeart when invoked.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import com.vallarel.quizapp.util.HeartType

internal class UseFiftyFiftyHeart1(private val quizDetailViewModel: QuizPlayViewModel) : () -> Unit {
    override fun invoke() {
        quizDetailViewModel.useHeart(HeartType.FIFTY_FIFTY)
    }
}
