/*
 * Reward callback that reports the quiz id through onAdWatched, then credits the user with the
 * Unity amount from app settings.
 */
package com.vallarel.quizapp.ui.home.favorites

import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.data.models.Quiz

internal class UnityRewardAction(
    private val onAdWatched: (Int) -> Unit,
    private val quiz: Quiz,
    private val addUnityRewardToUser: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onAdWatched(quiz.id)
        // When unityCreditRewardAmount is null, the credit is skipped, but onAdWatched has already
        // run.
        QuizApplication.instance.appSettings.unityCreditRewardAmount?.let { unityCreditRewardAmount ->
            addUnityRewardToUser(unityCreditRewardAmount)
        }
    }
}
