/*
 * Immutable state for the quiz catalog screen, holding categories, selections and credits.
 */
package com.vallarel.quizapp.ui.home.quiz

import com.vallarel.quizapp.data.models.QuizCategory

/**
 * The defaults describe an empty catalog with nothing selected and zero credits.
 */
data class QuizCatalogViewState(
    val categories: List<QuizCategory> = emptyList(),
    val selectedCategory: QuizCategory? = null,
    val selectedSubCategory: QuizCategory? = null,
    val currentCredits: Int = 0,
)
