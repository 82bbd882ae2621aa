/*
 * Runs the play step for a chosen quiz: it waits for the bottom sheet to hide, then starts the
 * quiz or shows a toast. Premium cost is checked against credits in the current view state and
 * deducted through the view model first.
 */
package com.vallarel.quizapp.ui.home.quiz

import android.content.Context
import android.widget.Toast
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.vallarel.quizapp.data.models.Quiz

internal class PlayQuizCoroutine(
    private val sheetState: ModalBottomSheetState,
    private val quiz: Quiz,
    private val viewModel: QuizCatalogViewModel,
    private val onPlayQuiz: (Quiz) -> Unit,
    private val context: Context,
    private val notEnoughStringRes: String,
    private val viewState: State<QuizCatalogViewState>,
    private val selectedQuiz: MutableState<Quiz?>,
) {
    suspend fun run() {
        // hide suspends until the sheet is gone, so the play or toast follows it.
        sheetState.hide()
        // Premium quizzes are paid with credits; without enough credits the user only gets a toast.
        if (quiz.isPremium) {
            // The check is inclusive: with 5 credits and a cost of 5, the quiz still plays.
            if (viewState.value.currentCredits >= quiz.neededPremiumCredit) {
                viewModel.removeCreditFromUser(quiz.neededPremiumCredit)
                onPlayQuiz(quiz)
                selectedQuiz.value = null
            } else {
                // The selected quiz stays set here, so the same quiz remains chosen after the
                // toast.
                Toast.makeText(context, notEnoughStringRes, Toast.LENGTH_SHORT).show()
            }
        } else {
            onPlayQuiz(quiz)
            selectedQuiz.value = null
        }
    }
}
