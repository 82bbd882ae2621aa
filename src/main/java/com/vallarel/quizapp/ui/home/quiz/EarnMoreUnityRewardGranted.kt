/*
 * When the Unity earn-more reward is granted, reports the quiz's id as watched, then credits the
 * configured Unity reward amount.
 */
package com.vallarel.quizapp.ui.home.quiz

import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.data.models.Quiz

internal class EarnMoreUnityRewardGranted(
    private val onAdWatched: (Int) -> Unit,
    private val quiz: Quiz,
    private val addUnityRewardToUser: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAdWatched(quiz.id)
        // If the configured amount is null, no credit is added, but the watch has already been
        // reported.
        QuizApplication.instance.appSettings.unityCreditRewardAmount?.let { amount ->
            addUnityRewardToUser(amount)
        }
    }
}
