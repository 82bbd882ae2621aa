/*
 * Load-success callback that sets the shared loading flag to false.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.runtime.MutableState

internal class StopUnityLoadingOnLoaded(
    private val isAdLoading: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isAdLoading.value = false
    }
}
