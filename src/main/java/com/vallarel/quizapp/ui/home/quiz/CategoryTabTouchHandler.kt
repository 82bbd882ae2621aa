/*
 * Turns raw touch events on a category tab into a pressed flag for the UI and a selection
 * callback, returning a boolean as a touch listener expects.
 */
package com.vallarel.quizapp.ui.home.quiz

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import com.vallarel.quizapp.data.models.QuizCategory

internal class CategoryTabTouchHandler(
    private val onCategorySelected: (QuizCategory) -> Unit,
    private val category: QuizCategory,
    private val isPressed: MutableState<Boolean>,
) : (MotionEvent) -> Boolean {
    // Tracks the pressed state and selects the category only when the touch is released.
    override fun invoke(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> isPressed.value = true
            // A cancelled gesture only clears the pressed state and never selects the category.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isPressed.value = false
                if (event.action == MotionEvent.ACTION_UP) {
                    onCategorySelected(category)
                }
            }
        }
        // Returning true for every event, including moves, consumes the gesture so the later
        // events keep arriving.
        return true
    }
}
