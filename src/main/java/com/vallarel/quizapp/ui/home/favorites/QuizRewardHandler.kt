/*
 * Runs when a rewarded ad grants a reward. It first reports the quiz id as watched, then passes
 * the reward item on to be added.
 */
package com.vallarel.quizapp.ui.home.favorites

import com.google.android.gms.ads.rewarded.RewardItem
import com.vallarel.quizapp.data.models.Quiz

internal class QuizRewardHandler(
    private val onAdWatched: (Int) -> Unit,
    private val quiz: Quiz,
    private val addRewardToUser: (RewardItem) -> Unit
) : (RewardItem) -> Unit {
    override fun invoke(rewardItem: RewardItem) {
        onAdWatched(quiz.id)
        addRewardToUser(rewardItem)
    }
}
