/*
 * Adapts the view model's subcategory selection method into a function value, so it fits wherever
 * a category callback is expected.
 */
package com.vallarel.quizapp.ui.home.quiz

import com.vallarel.quizapp.data.models.QuizCategory

internal class OnSubCategorySelectedReference(
    private val receiver: QuizCatalogViewModel,
) : (QuizCategory) -> Unit {
    override fun invoke(category: QuizCategory) {
        receiver.onSubCategorySelected(category)
    }
}
