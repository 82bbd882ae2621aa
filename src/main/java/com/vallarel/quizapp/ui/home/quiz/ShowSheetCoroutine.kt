/*
 * Wraps the suspending show call on a bottom sheet so it can run inside a launched coroutine.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.material.ModalBottomSheetState

internal class ShowSheetCoroutine(
    private val sheetState: ModalBottomSheetState,
) {
    suspend fun run() {
        sheetState.show()
    }
}
