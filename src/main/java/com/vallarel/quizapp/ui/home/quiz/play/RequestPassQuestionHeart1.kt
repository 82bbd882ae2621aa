/*
 * A callable that asks the view model to use a PASS_QUESTION heart through requestUseHeart rather
 * than useHeart.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import com.vallarel.quizapp.util.HeartType

internal class RequestPassQuestionHeart1(private val quizDetailViewModel: QuizPlayViewModel) : () -> Unit {
    override fun invoke() {
        quizDetailViewModel.requestUseHeart(HeartType.PASS_QUESTION)
    }
}
