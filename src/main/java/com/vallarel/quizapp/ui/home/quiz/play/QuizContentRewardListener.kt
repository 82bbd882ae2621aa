/*
 * Passes every RewardItem it receives to the view model's watchAds, which gets the item itself
 * rather than an amount.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import com.google.android.gms.ads.rewarded.RewardItem

internal class QuizContentRewardListener(
    private val quizDetailViewModel: QuizPlayViewModel,
) : Function1<RewardItem, Unit> {
    override fun invoke(it: RewardItem) {
        quizDetailViewModel.watchAds(it)
    }
}
