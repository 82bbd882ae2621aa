/*
 * Sets the loading flag to false once an earn-more Unity rewarded ad has loaded.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.runtime.MutableState

internal class EarnMoreUnityAdLoadedClearLoading(
    private val isAdLoadingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isAdLoadingState.value = false
    }
}
