/*
 * After an ad is watched, reports the quiz id, then adds the credit amount set in app settings.
 */
package com.vallarel.quizapp.ui.home.favorites

import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.data.models.Quiz

internal class UnityAdWatchedHandler(
    private val onAdWatched: (Int) -> Unit,
    private val quiz: Quiz,
    private val addUnityRewardToUser: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAdWatched(quiz.id)
        // When that amount is null, no credits are added, but the quiz is still reported.
        QuizApplication.instance.appSettings.unityCreditRewardAmount?.let {
            addUnityRewardToUser(it)
        }
    }
}
