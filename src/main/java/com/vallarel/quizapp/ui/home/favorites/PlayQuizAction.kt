/*
 * Turns the play-quiz step into a plain no-argument callback. Each call launches a coroutine in
 * the given scope and runs a fresh PlayQuizAfterHide with the same arguments, because hiding the
 * sheet suspends and cannot run directly inside a click handler.
 */
package com.vallarel.quizapp.ui.home.favorites

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.vallarel.quizapp.data.models.Quiz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Action to play the selected quiz after hiding the sheet.
 */
internal class PlayQuizAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val quiz: Quiz,
    private val viewModel: FavoritesViewModel,
    private val onPlayQuiz: (Quiz) -> Unit,
    private val context: Context,
    private val notEnoughStringRes: String,
    private val viewState: State<FavoritesViewState>,
    private val selectedQuiz: MutableState<Quiz?>,
) : () -> Unit {
    override fun invoke() {
        // The launch returns at once, so the caller never sees errors or cancellation from inside
        // the coroutine; the scope handles them.
        coroutineScope.launch {
            PlayQuizAfterHide(
                sheetState = sheetState,
                quiz = quiz,
                viewModel = viewModel,
                onPlayQuiz = onPlayQuiz,
                context = context,
                notEnoughStringRes = notEnoughStringRes,
                viewState = viewState,
                selectedQuiz = selectedQuiz,
            ).play()
        }
    }
}
