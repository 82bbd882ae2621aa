/*
 * Binds one category to a selection callback, giving a no-argument action that reports that
 * category when invoked.
 */
package com.vallarel.quizapp.ui.home.quiz

import com.vallarel.quizapp.data.models.QuizCategory

internal class CategoryClickAction(
    private val onCategorySelected: (QuizCategory) -> Unit,
    private val category: QuizCategory,
) : () -> Unit {
    override fun invoke() {
        onCategorySelected(category)
    }
}
