/*
 * Closes the quiz bottom sheet, then either starts the quiz or shows a short toast, depending on
 * premium status and the credits in the current view state.
 */
package com.vallarel.quizapp.ui.home.favorites

import android.content.Context
import android.widget.Toast
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.vallarel.quizapp.data.models.Quiz

internal class PlayQuizAfterHide(
    private val sheetState: ModalBottomSheetState,
    private val quiz: Quiz,
    private val viewModel: FavoritesViewModel,
    private val onPlayQuiz: (Quiz) -> Unit,
    private val context: Context,
    private val notEnoughStringRes: String,
    private val viewState: State<FavoritesViewState>,
    private val selectedQuiz: MutableState<Quiz?>,
) {
    suspend fun play() {
        // hide() suspends until the sheet has closed, so the quiz never starts while it is still
        // visible.
        sheetState.hide()
        if (quiz.isPremium) {
            // Credits are read only after the hide finishes. For example, 5 credits against a cost
            // of 5 passes, but 4 does not.
            val currentCredits = viewState.value.currentCredits
            if (currentCredits >= quiz.neededPremiumCredit) {
                viewModel.removeCreditFromUser(quiz.neededPremiumCredit)
                onPlayQuiz(quiz)
                selectedQuiz.value = null
            } else {
                // On this path selectedQuiz keeps its value and no credits are removed.
                Toast.makeText(context, notEnoughStringRes, Toast.LENGTH_SHORT).show()
            }
        } else {
            onPlayQuiz(quiz)
            selectedQuiz.value = null
        }
    }
}
