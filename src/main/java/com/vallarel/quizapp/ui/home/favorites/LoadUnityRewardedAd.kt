/*
 * Starts loading a rewarded ad through UnityRewardedAdManager, handing it two callbacks that share
 * the caller's loading flag.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.runtime.MutableState
import com.vallarel.quizapp.ads.UnityRewardedAdManager

internal class LoadUnityRewardedAd(
    private val adId: String,
    private val isAdLoading: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // There is no null or settings check here, so every invoke requests a load.
        UnityRewardedAdManager.loadAd(
            adId,
            UnityAdLoadingResetAction(isAdLoading),
            UnityAdResultHandler(isAdLoading)
        )
    }
}
