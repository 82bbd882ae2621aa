/*
 * Resets a shared Compose ad-loading flag to false each time this no-argument action is invoked.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.runtime.MutableState

internal class AdLoadingResetAction(
    private val isAdLoading: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isAdLoading.value = false
    }
}
