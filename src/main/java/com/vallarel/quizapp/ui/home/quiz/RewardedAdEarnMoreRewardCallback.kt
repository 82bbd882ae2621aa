/*
 * Handles an AdMob earn-more reward: it reports the quiz's id as watched before it passes the
 * RewardItem on to be credited.
 */
package com.vallarel.quizapp.ui.home.quiz

import com.google.android.gms.ads.rewarded.RewardItem
import com.vallarel.quizapp.data.models.Quiz

internal class RewardedAdEarnMoreRewardCallback(
    private val onAdWatched: (Int) -> Unit,
    private val quiz: Quiz,
    private val addRewardToUser: (RewardItem) -> Unit,
) : (RewardItem) -> Unit {
    override fun invoke(reward: RewardItem) {
        onAdWatched(quiz.id)
        addRewardToUser(reward)
    }
}
