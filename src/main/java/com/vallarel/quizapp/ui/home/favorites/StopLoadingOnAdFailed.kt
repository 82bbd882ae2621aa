/*
 * Load-failure callback that clears the shared ad loading flag and ignores the error.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.LoadAdError

internal class StopLoadingOnAdFailed(
    private val isAdLoading: MutableState<Boolean>
) : (LoadAdError) -> Unit {
    override fun invoke(loadAdError: LoadAdError) {
        isAdLoading.value = false
    }
}
