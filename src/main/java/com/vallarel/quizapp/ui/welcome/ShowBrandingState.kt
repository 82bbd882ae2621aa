/*
 * Creates a separate Compose Boolean state on each call, starting at true.
 */
package com.vallarel.quizapp.ui.welcome

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowBrandingState : () -> MutableState<Boolean> {
    override operator fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
