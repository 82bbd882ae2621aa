package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lambda class that hides the next question sheet and loads the next question.
 */
internal class NextQuestionAction(
    private val coroutineScope: CoroutineScope,
    private val quizDetailViewModel: QuizPlayViewModel,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            hideNextQuestionSheet(sheetState)
        }
        // This runs at once, without waiting for the hide launched above, so loading overlaps the
        // closing sheet.
        quizDetailViewModel.loadNextQuestion()
    }
}
