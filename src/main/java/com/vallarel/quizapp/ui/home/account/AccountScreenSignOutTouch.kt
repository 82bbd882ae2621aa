/*
 * Touch handler that mirrors the pressed state into isPressedState and calls onSignOut only when a
 * gesture ends with a lift.
 */
package com.vallarel.quizapp.ui.home.account

import android.view.MotionEvent

import androidx.compose.runtime.MutableState

internal class AccountScreenSignOutTouch(
    private val onSignOut: () -> Unit,
    private val isPressedState: MutableState<Boolean>,
) : (MotionEvent) -> Boolean by({ event ->
    when (event.action) {
        MotionEvent.ACTION_DOWN -> {
            isPressedState.value = true
        }
        // CANCEL also clears the pressed state, so an aborted gesture does not leave the control
        // looking pressed.
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
            isPressedState.value = false
            if (event.action == MotionEvent.ACTION_UP) {
                onSignOut()
            }
        }
    }
    /**
     * Every event is consumed, including moves that leave state unchanged.
     */
    true
})
