/*
 * Sets the loading flag to false on an earn-more Unity load failure and ignores the error string.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.runtime.MutableState

internal class EarnMoreUnityAdFailedClearLoading(
    private val isAdLoadingState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(error: String) {
        isAdLoadingState.value = false
    }
}
