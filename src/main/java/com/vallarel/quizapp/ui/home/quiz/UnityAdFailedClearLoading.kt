/*
 * Sets the shared loading flag to false when a Unity ad load fails; the error string is not read.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.runtime.MutableState

internal class UnityAdFailedClearLoading(
    private val isAdLoadingState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(error: String) {
        isAdLoadingState.value = false
    }
}
