/*
 * Bundles the quiz play screen's values into one data class, with a default for every field. So
 * QuizPlayViewState() is a valid empty state, and copy() can derive changed states from it.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import com.vallarel.quizapp.data.models.QuizResponse

data class QuizPlayViewState(
    val quizResponse: QuizResponse? = null,
    val currentQuestion: QuestionWithUiOptions? = null,
    val selectedOption: UiOption? = null,
    val isCorrect: Boolean? = null,
    val isLoading: Boolean = false,
    val isQuizFinished: Boolean = false,
    val score: Int = 0,
    val error: String? = null,
    val fiftyFiftyHearts: Int = 0,
    val timeExtensionHearts: Int = 0,
    val passQuestionHearts: Int = 0,
    val magicHintHearts: Int = 0,
    val currentQuestionIndex: Int = 0,
    val timeLeft: Int = -1,
    val showMagicHint: Boolean = false,
    val isLottieVisible: Boolean = false,
    val reward: Int = 0,
    val quizRate: Double = 0.0,
    val isOptionSelected: Boolean = false,
    val category: String? = null,
    val questionStatuses: List<QuestionStatus> = emptyList()
)
