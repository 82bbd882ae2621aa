/*
 * A no-argument callable that sends a PASS_QUESTION heart request to the view model's
 * requestUseHeart.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import com.vallarel.quizapp.util.HeartType

internal class RequestPassQuestionHeart2(private val quizDetailViewModel: QuizPlayViewModel) : () -> Unit {
    override fun invoke() {
        quizDetailViewModel.requestUseHeart(HeartType.PASS_QUESTION)
    }
}
