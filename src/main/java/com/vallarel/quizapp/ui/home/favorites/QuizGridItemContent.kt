/*
 * Renders the grid cell at a given index by passing that quiz and the click callback to
 * QuizListItem.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.vallarel.quizapp.data.models.Quiz

internal class QuizGridItemContent(
    private val items: List<Quiz>,
    private val onClick: (Quiz) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyGridItemScope: LazyGridItemScope, index: Int) {
        // The index must lie within items. The grid scope parameter is not used.
        QuizListItem(items[index], onClick)
    }
}
