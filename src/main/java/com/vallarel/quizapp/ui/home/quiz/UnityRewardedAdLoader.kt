/*
 * Starts a Unity rewarded ad load and passes a loaded callback and a failed callback, each of
 * which sets the shared loading flag to false; no ID check is needed because adId is non-null.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.runtime.MutableState
import com.vallarel.quizapp.ads.UnityRewardedAdManager

internal class UnityRewardedAdLoader(
    private val adId: String,
    private val isAdLoadingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        UnityRewardedAdManager.loadAd(
            adId,
            UnityAdLoadedClearLoading(isAdLoadingState),
            UnityAdFailedClearLoading(isAdLoadingState),
        )
    }
}
