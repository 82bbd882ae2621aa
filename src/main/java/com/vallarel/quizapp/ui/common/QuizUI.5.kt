package com.vallarel.quizapp.ui.common

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

// Small private helpers that read and write state values used by the option text area layout.

private fun readFloatState(state: MutableFloatState): Float = state.floatValue

/**
 * Reading this inside composition or layout subscribes the caller to later changes of the size.
 */
private fun readIntSizeState(state: MutableState<IntSize>): IntSize = state.value

private fun writeIntSizeState(state: MutableState<IntSize>, size: IntSize) {
    state.value = size
}
