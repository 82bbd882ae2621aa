/*
 * Failure callback that clears the shared loading flag and ignores the message string.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.runtime.MutableState

internal class StopUnityLoadingOnFailed(
    private val isAdLoading: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(message: String) {
        isAdLoading.value = false
    }
}
