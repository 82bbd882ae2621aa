/*
 * Load-error callback for rewarded ads that ignores the LoadAdError and only resets the shared
 * ad-loading flag.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.LoadAdError

internal class RewardedAdLoadFailureHandler(
    private val isAdLoading: MutableState<Boolean>,
) : Function1<LoadAdError, Unit> {
    override fun invoke(error: LoadAdError) {
        isAdLoading.value = false
    }
}
