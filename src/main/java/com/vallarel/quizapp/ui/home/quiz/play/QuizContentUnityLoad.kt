/*
 * Asks UnityRewardedAdManager to load the rewarded ad for adId, with no settings check. Both
 * callbacks passed to the loader reset the shared isAdLoading state to false.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.runtime.MutableState
import com.vallarel.quizapp.ads.UnityRewardedAdManager

internal class QuizContentUnityLoad(
    private val adId: String,
    private val isAdLoading: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        UnityRewardedAdManager.loadAd(
            adId,
            { isAdLoading.value = false },
            { isAdLoading.value = false },
        )
    }
}
