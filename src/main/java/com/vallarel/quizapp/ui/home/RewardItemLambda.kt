/*
 * Handles a rewarded-ad RewardItem by adding its amount to the user through the view model, then
 * setting the Lottie visibility state to true.
 */
package com.vallarel.quizapp.ui.home

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.rewarded.RewardItem

class RewardItemLambda(
    private val viewModel: HomeViewModel,
    private val isLottieVisible: MutableState<Boolean>
) : (RewardItem) -> Unit {
    override fun invoke(rewardItem: RewardItem) {
        viewModel.addRewardToUser(rewardItem.amount)
        isLottieVisible.value = true
    }
}
