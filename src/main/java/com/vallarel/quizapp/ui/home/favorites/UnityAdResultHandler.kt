/*
 * Callback that takes a message string, ignores it and sets the shared ad-loading flag to false.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.runtime.MutableState

internal class UnityAdResultHandler(
    private val isAdLoading: MutableState<Boolean>,
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        isAdLoading.value = false
    }
}
