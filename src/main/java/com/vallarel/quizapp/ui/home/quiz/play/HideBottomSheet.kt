/*
 * Animates the given modal bottom sheet closed, suspending the calling coroutine meanwhile.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.material.ModalBottomSheetState

/**
 * Hides the bottom sheet.
 */
internal suspend fun hideBottomSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
