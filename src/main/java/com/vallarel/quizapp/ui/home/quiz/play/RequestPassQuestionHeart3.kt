/*
 * Invoking this routes a PASS_QUESTION heart request to requestUseHeart on the held view model.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import com.vallarel.quizapp.util.HeartType

internal class RequestPassQuestionHeart3(private val quizDetailViewModel: QuizPlayViewModel) : () -> Unit {
    override fun invoke() {
        quizDetailViewModel.requestUseHeart(HeartType.PASS_QUESTION)
    }
}
