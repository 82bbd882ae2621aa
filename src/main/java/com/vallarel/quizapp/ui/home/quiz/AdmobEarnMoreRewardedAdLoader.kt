/*
 * Starts an AdMob rewarded ad load for the earn-more flow. It hands RewardedAdManager a
 * no-argument callback and a LoadAdError callback, and each of them sets the same loading flag to
 * false.
 */
package com.vallarel.quizapp.ui.home.quiz

import android.content.Context
import androidx.compose.runtime.MutableState
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.ads.RewardedAdManager

internal class AdmobEarnMoreRewardedAdLoader(
    private val admobRewardedAdEarnMoreId: String?,
    private val context: Context,
    private val isAdLoadingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A null ID, or app settings with AdMob ads turned off, skips the load, and this class
        // then leaves the loading flag as the caller set it.
        if (admobRewardedAdEarnMoreId != null && QuizApplication.instance.appSettings.isAdmobAdsEnabled) {
            RewardedAdManager.loadAd(
                context,
                admobRewardedAdEarnMoreId,
                EarnMoreAdLoadedClearLoading(isAdLoadingState),
                EarnMoreAdFailedClearLoading(isAdLoadingState),
            )
        }
    }
}
