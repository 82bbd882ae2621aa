/*
 * Sets the shared Compose loading flag to false when an AdMob rewarded ad load fails, whatever the
 * LoadAdError.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.LoadAdError

internal class AdFailedClearLoading(
    private val isAdLoadingState: MutableState<Boolean>,
) : (LoadAdError) -> Unit {
    override fun invoke(e: LoadAdError) {
        isAdLoadingState.value = false
    }
}
