/*
 * Chooses the bottom sheet body from the active sheet type. The hint type shows the current
 * question's hint, the next-question type shows whether the answer was correct, and any other type
 * shows a 1 dp spacer. The dismiss and next handlers call back into the view model, and the next
 * handler also hides the sheet through the given coroutine scope.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet content for QuizPlayScreen's ModalBottomSheetLayout.
 */
internal class QuizPlayScreenSheetContent(
    private val activeSheet: MutableState<SheetType>,
    private val viewState: State<QuizPlayViewState>,
    private val quizDetailViewModel: QuizPlayViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    @Composable
    fun ColumnScope.Content() {
        // Reading the state here recomposes the sheet when the active type changes.
        when (activeSheet.value) {
            SheetType.MagicHint -> {
                // With no current question or no hint, an empty string is shown.
                val hintText = viewState.value.currentQuestion?.questionHint.orEmpty()
                MagicHintBottomSheet(
                    hintText = hintText,
                    onClose = MagicHintDismiss(quizDetailViewModel)
                )
            }
            SheetType.NextQuestionLoading -> {
                NextQuestionLoadingSheet(
                    onNextQuestion = NextQuestionAction(coroutineScope, quizDetailViewModel, sheetState),
                    isCorrect = viewState.value.isCorrect
                )
            }
            else -> {
                Spacer(modifier = Modifier.height(1.dp))
            }
        }
    }
}
