/*
 * Adds a reward amount to the user through the view model, then sets the Lottie visibility state
 * to true.
 */
package com.vallarel.quizapp.ui.home

import androidx.compose.runtime.MutableState

class RewardAmountLambda(
    private val viewModel: HomeViewModel,
    private val isLottieVisible: MutableState<Boolean>
) : (Int) -> Unit {
    override fun invoke(rewardAmount: Int) {
        viewModel.addRewardToUser(rewardAmount)
        // Writing to this MutableState recomposes whatever reads it.
        isLottieVisible.value = true
    }
}
