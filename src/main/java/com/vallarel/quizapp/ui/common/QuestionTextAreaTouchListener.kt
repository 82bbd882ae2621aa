/*
 * Singleton touch handler that reports every MotionEvent as consumed, whatever its action.
 */
package com.vallarel.quizapp.ui.common

import android.view.MotionEvent

internal object QuestionTextAreaTouchListener : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        val action = event.action
        // Up and cancel are read here, but the result is identical for them.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            event.action
        }
        // The touch event is always consumed
        return true
    }
}
