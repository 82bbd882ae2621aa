/*
 * Does the same as the amount-based handler but takes a Google Mobile Ads RewardItem, adding its
 * amount and turning the Lottie flag on.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.rewarded.RewardItem

internal class RewardEarned(
    private val viewModel: FavoritesViewModel,
    private val isLottieVisible: MutableState<Boolean>,
) : (RewardItem) -> Unit {
    override fun invoke(rewardItem: RewardItem) {
        viewModel.addRewardToUser(rewardItem.amount)
        isLottieVisible.value = true
    }
}
