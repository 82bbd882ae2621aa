/*
 * Starts loading an AdMob rewarded ad when an ad unit id is given and the app settings enable
 * AdMob ads. Both callbacks passed to the loader set the shared isAdLoading state back to false.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import android.content.Context
import androidx.compose.runtime.MutableState
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.ads.RewardedAdManager

internal class QuizContentAdmobLoad(
    private val admobRewardedAdId: String?,
    private val context: Context,
    private val isAdLoading: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // When the id is null, nothing is loaded and isAdLoading keeps its current value.
        admobRewardedAdId?.let {
            if (QuizApplication.instance.appSettings.isAdmobAdsEnabled) {
                RewardedAdManager.loadAd(
                    context,
                    it,
                    { isAdLoading.value = false },
                    { isAdLoading.value = false },
                )
            }
        }
    }
}
