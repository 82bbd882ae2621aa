package com.vallarel.quizapp.ui.home.quiz.play

/**
 * Lambda class that dismisses the magic hint.
 */
internal class MagicHintDismiss(
    private val quizDetailViewModel: QuizPlayViewModel
) : () -> Unit {
    override fun invoke() {
        // This only updates view model state; the sheet itself is not hidden here.
        quizDetailViewModel.hideMagicHint()
    }
}
