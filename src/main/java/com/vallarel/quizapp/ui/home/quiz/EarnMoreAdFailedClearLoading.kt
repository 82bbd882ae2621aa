/*
 * Sets the earn-more loading flag to false when the AdMob load fails; the LoadAdError itself is
 * not read.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.LoadAdError

internal class EarnMoreAdFailedClearLoading(
    private val isAdLoadingState: MutableState<Boolean>,
) : (LoadAdError) -> Unit {
    override fun invoke(e: LoadAdError) {
        isAdLoadingState.value = false
    }
}
