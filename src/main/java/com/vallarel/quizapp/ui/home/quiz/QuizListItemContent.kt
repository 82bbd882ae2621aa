package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.vallarel.quizapp.data.models.Quiz
import com.vallarel.quizapp.ui.home.favorites.QuizListItem

/**
 * Grid item body: renders the quiz at the given index as a [QuizListItem].
 */
class QuizListItemContent(
    private val items: List<Quiz>,
    private val onClick: (Quiz) -> Unit,
) {
    /**
     * The scope parameter is never read. It is there only so the signature fits the grid item
     * content slot.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // An out-of-range index throws, so items must match the grid's count.
        QuizListItem(items[index], onClick)
    }
}
