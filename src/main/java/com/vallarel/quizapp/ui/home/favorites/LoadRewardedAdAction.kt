/*
 * Starts a rewarded ad load through RewardedAdManager when an ad ID is set, handing it a reset
 * action and a failure handler that both clear isAdLoading.
 */
package com.vallarel.quizapp.ui.home.favorites

import android.content.Context
import androidx.compose.runtime.MutableState
import com.vallarel.quizapp.ads.RewardedAdManager

internal class LoadRewardedAdAction(
    private val admobRewardedAdId: String?,
    private val context: Context,
    private val isAdLoading: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // A null ID makes the call a no-op: no load starts and no callback runs.
        admobRewardedAdId?.let { adId ->
            RewardedAdManager.loadAd(
                context,
                adId,
                AdLoadingResetAction(isAdLoading),
                RewardedAdLoadFailureHandler(isAdLoading),
            )
        }
    }
}
