/*
 * No-argument callback that sets the shared ad-loading flag back to false.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.runtime.MutableState

internal class AdLoadingResetAction(
    private val isAdLoading: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        isAdLoading.value = false
    }
}
