/*
 * Starts a Unity rewarded ad load for the earn-more flow. It passes a loaded callback and a failed
 * callback, and each sets the shared loading flag to false; adId is non-null, so the load is
 * always attempted.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.runtime.MutableState
import com.vallarel.quizapp.ads.UnityRewardedAdManager

internal class EarnMoreUnityRewardedAdLoader(
    private val adId: String,
    private val isAdLoadingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        UnityRewardedAdManager.loadAd(
            adId,
            EarnMoreUnityAdLoadedClearLoading(isAdLoadingState),
            EarnMoreUnityAdFailedClearLoading(isAdLoadingState),
        )
    }
}
