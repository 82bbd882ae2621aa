/*
 * Animates the given modal bottom sheet open, suspending the calling coroutine meanwhile.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.material.ModalBottomSheetState

/**
 * Shows the bottom sheet.
 */
internal suspend fun showBottomSheet(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
