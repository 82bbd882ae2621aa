/*
 * Adapts the catalog view model's category selection method into a plain function value that can
 * be passed as a callback.
 */
package com.vallarel.quizapp.ui.home.quiz

import com.vallarel.quizapp.data.models.QuizCategory

internal class OnCategorySelectedReference(
    private val receiver: QuizCatalogViewModel,
) : (QuizCategory) -> Unit {
    override fun invoke(category: QuizCategory) {
        receiver.onCategorySelected(category)
    }
}
