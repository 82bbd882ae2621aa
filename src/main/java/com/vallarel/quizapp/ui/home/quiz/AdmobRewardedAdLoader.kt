/*
 * Starts an AdMob rewarded ad load and passes RewardedAdManager a no-argument callback and a
 * LoadAdError callback, each of which sets the shared loading flag to false.
 */
package com.vallarel.quizapp.ui.home.quiz

import android.content.Context
import androidx.compose.runtime.MutableState
import com.vallarel.quizapp.ads.RewardedAdManager

internal class AdmobRewardedAdLoader(
    private val admobRewardedAdId: String?,
    private val context: Context,
    private val isAdLoadingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A null ID skips the load, and unlike the earn-more loader this one makes no app-settings
        // check.
        if (admobRewardedAdId != null) {
            RewardedAdManager.loadAd(
                context,
                admobRewardedAdId,
                AdLoadedClearLoading(isAdLoadingState),
                AdFailedClearLoading(isAdLoadingState),
            )
        }
    }
}
