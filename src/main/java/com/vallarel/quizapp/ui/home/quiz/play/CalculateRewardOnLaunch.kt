package com.vallarel.quizapp.ui.home.quiz.play

/**
 * Calculates the quiz reward.
 */
internal fun calculateRewardOnLaunch(quizDetailViewModel: QuizPlayViewModel) {
    // Called directly and synchronously, with no result returned to the caller.
    quizDetailViewModel.calculateQuizReward()
}
