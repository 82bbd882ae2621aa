/*
 * Packages everything the play step needs into a no-argument action. Invoking it launches a
 * coroutine in the given scope that builds a PlayQuizCoroutine and runs it, then returns at once,
 * so hiding the sheet, checking credits and starting the quiz all happen later in that scope.
 */
package com.vallarel.quizapp.ui.home.quiz

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.vallarel.quizapp.data.models.Quiz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PlayQuizLauncher(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val quiz: Quiz,
    private val viewModel: QuizCatalogViewModel,
    private val onPlayQuiz: (Quiz) -> Unit,
    private val context: Context,
    private val notEnoughStringRes: String,
    private val viewState: State<QuizCatalogViewState>,
    private val selectedQuiz: MutableState<Quiz?>,
) : () -> Unit {
    override fun invoke() {
        // Each invocation launches its own coroutine; cancelling the scope stops the step, even
        // while the sheet hide is suspended.
        coroutineScope.launch {
            PlayQuizCoroutine(
                sheetState = sheetState,
                quiz = quiz,
                viewModel = viewModel,
                onPlayQuiz = onPlayQuiz,
                context = context,
                notEnoughStringRes = notEnoughStringRes,
                viewState = viewState,
                selectedQuiz = selectedQuiz,
            ).run()
        }
    }
}
