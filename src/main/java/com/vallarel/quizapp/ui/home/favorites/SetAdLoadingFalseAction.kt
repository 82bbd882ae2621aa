/*
 * No-argument callback that writes false into the shared isAdLoading state it was given.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.runtime.MutableState

internal class SetAdLoadingFalseAction(
    private val isAdLoading: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        isAdLoading.value = false
    }
}
