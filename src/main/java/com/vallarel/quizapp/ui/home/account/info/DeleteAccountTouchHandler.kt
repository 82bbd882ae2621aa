/*
 * Turns raw touch events into two Compose states shared with the caller. Down sets the pressed
 * flag, and release clears it and raises the dialog flag.
 */
package com.vallarel.quizapp.ui.home.account.info

import android.view.MotionEvent
import androidx.compose.runtime.MutableState

/**
 * Touch event handler for delete account button.
 */
class DeleteAccountTouchHandler(
    private val isPressed: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> isPressed.value = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isPressed.value = false
                // A cancelled gesture clears the pressed flag but leaves the dialog flag
                // unchanged.
                if (event.action == MotionEvent.ACTION_UP) {
                    showDialog.value = true
                }
            }
        }
        // Returns true for every action, including ones not matched above, so each event is
        // reported as consumed.
        return true
    }
}
