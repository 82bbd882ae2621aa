/*
 * Reward callback that first reports the quiz's id through onAdWatched and then passes the
 * received RewardItem on to addRewardToUser, in that order.
 */
package com.vallarel.quizapp.ui.home.favorites

import com.google.android.gms.ads.rewarded.RewardItem
import com.vallarel.quizapp.data.models.Quiz

internal class RewardWatchedHandler(
    private val onAdWatched: (Int) -> Unit,
    private val quiz: Quiz,
    private val addRewardToUser: (RewardItem) -> Unit,
) : Function1<RewardItem, Unit> {
    override fun invoke(rewardItem: RewardItem) {
        onAdWatched(quiz.id)

        // Add reward to user
        addRewardToUser(rewardItem)
    }
}
