/*
 * Clears a shared Compose ad-loading flag when an ad fails to load, ignoring the error's details.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.LoadAdError

internal class AdLoadFailedHandler(
    private val isAdLoading: MutableState<Boolean>,
) : (LoadAdError) -> Unit {
    override fun invoke(error: LoadAdError) {
        isAdLoading.value = false
    }
}
