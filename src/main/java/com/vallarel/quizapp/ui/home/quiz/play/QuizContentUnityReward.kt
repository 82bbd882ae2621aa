/*
 * Grants the heart amount configured in the app settings through the view model's watchAds. When
 * the setting is null, it does nothing.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import com.vallarel.quizapp.QuizApplication

internal class QuizContentUnityReward(
    private val quizDetailViewModel: QuizPlayViewModel,
) : Function0<Unit> {
    override fun invoke() {
        QuizApplication.instance.appSettings.unityHeartRewardAmount
            ?.let { heartRewardAmount ->
                quizDetailViewModel.watchAds(heartRewardAmount)
            }
    }
}
