/*
 * Adds a reward amount to the user through the view model, then sets the flag that shows the
 * Lottie animation.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.runtime.MutableState

internal class RewardAmountEarned(
    private val viewModel: FavoritesViewModel,
    private val isLottieVisible: MutableState<Boolean>,
) : (Int) -> Unit {
    override fun invoke(amount: Int) {
        viewModel.addRewardToUser(amount)
        isLottieVisible.value = true
    }
}
