package com.vallarel.quizapp.ui.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

// Small private helpers that read and write Dp and IntSize values held in mutable state.

private fun readOptionDpState(state: MutableState<Dp>): Dp = state.value

/**
 * Assigning value notifies Compose, so composables that read this state recompose.
 */
private fun writeOptionDpState(state: MutableState<Dp>, value: Dp) {
    state.value = value
}

/**
 * A read during composition subscribes the caller to later writes.
 */
private fun readOptionSizeState(state: MutableState<IntSize>): IntSize = state.value

private fun writeOptionSizeState(state: MutableState<IntSize>, value: IntSize) {
    state.value = value
}
