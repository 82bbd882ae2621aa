/*
 * Records the tapped quiz as the selection, then opens the bottom sheet in a coroutine, because
 * show() suspends.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.vallarel.quizapp.data.models.Quiz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Selects the given quiz and shows the bottom sheet.
 */
internal class SelectQuizAction(
    private val coroutineScope: CoroutineScope,
    private val selectedQuiz: MutableState<Quiz?>,
    private val sheetState: ModalBottomSheetState,
) : (Quiz) -> Unit {
    override fun invoke(quiz: Quiz) {
        // The quiz is set before showing, so the sheet content already has it when the sheet
        // appears.
        selectedQuiz.value = quiz
        coroutineScope.launch {
            ShowSheet(sheetState).show()
        }
    }
}
