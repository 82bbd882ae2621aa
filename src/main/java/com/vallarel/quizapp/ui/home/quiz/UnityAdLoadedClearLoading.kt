/*
 * Sets the shared loading flag to false once a Unity rewarded ad has loaded.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.runtime.MutableState

internal class UnityAdLoadedClearLoading(
    private val isAdLoadingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isAdLoadingState.value = false
    }
}
