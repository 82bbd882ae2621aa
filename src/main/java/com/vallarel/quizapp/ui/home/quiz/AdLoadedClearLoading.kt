/*
 * Sets the shared Compose loading flag to false when an ad load succeeds.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.runtime.MutableState

internal class AdLoadedClearLoading(
    private val isAdLoadingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isAdLoadingState.value = false
    }
}
