/*
 * Loads a rewarded ad through UnityRewardedAdManager and sets the shared loading flag to false
 * whether the load succeeds or fails.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.runtime.MutableState
import com.vallarel.quizapp.ads.UnityRewardedAdManager

internal class LoadUnityRewardedAdForBonus(
    private val adId: String,
    private val isAdLoading: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // These callbacks differ from those in LoadUnityRewardedAd.
        UnityRewardedAdManager.loadAd(
            adId,
            StopUnityLoadingOnLoaded(isAdLoading),
            StopUnityLoadingOnFailed(isAdLoading)
        )
    }
}
