/*
 * No-argument reset callback for the Unity ad path that only sets isAdLoading to false.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.runtime.MutableState

internal class UnityAdLoadingResetAction(
    private val isAdLoading: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        isAdLoading.value = false
    }
}
