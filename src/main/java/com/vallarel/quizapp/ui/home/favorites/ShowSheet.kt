/*
 * Suspends until the modal bottom sheet finishes its show animation.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.material.ModalBottomSheetState

internal class ShowSheet(
    private val sheetState: ModalBottomSheetState,
) {
    suspend fun show() {
        sheetState.show()
    }
}
