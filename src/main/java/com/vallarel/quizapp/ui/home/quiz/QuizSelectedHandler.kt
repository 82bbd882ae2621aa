/*
 * Handles a quiz tap by storing the quiz as the selection and launching a coroutine that opens the
 * bottom sheet.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.vallarel.quizapp.data.models.Quiz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class QuizSelectedHandler(
    private val coroutineScope: CoroutineScope,
    private val selectedQuiz: MutableState<Quiz?>,
    private val sheetState: ModalBottomSheetState,
) : (Quiz) -> Unit {
    override fun invoke(quiz: Quiz) {
        // The selection is set before the sheet opens, so the sheet's content already holds the
        // quiz when it appears.
        selectedQuiz.value = quiz
        coroutineScope.launch {
            ShowSheetCoroutine(sheetState).run()
        }
    }
}
