/*
 * Starts loading a rewarded ad through RewardedAdManager when invoked. Both the success and
 * failure callbacks clear the same loading flag the caller passed in.
 */
package com.vallarel.quizapp.ui.home.favorites

import android.content.Context
import androidx.compose.runtime.MutableState
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.ads.RewardedAdManager

internal class LoadAdmobRewardedAd(
    private val admobRewardedAdEarnMoreId: String?,
    private val context: Context,
    private val isAdLoading: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // With a null id or these ads disabled in app settings, nothing loads and this call leaves
        // the loading flag unchanged.
        if (admobRewardedAdEarnMoreId != null && QuizApplication.instance.appSettings.isAdmobAdsEnabled) {
            RewardedAdManager.loadAd(
                context,
                admobRewardedAdEarnMoreId,
                StopLoadingOnAdLoaded(isAdLoading),
                StopLoadingOnAdFailed(isAdLoading)
            )
        }
    }
}
