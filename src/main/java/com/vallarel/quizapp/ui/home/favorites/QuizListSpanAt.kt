/*
 * Adapts a per-quiz span function into the index-based span lambda a lazy grid calls, so each
 * cell's span is decided from its quiz.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.vallarel.quizapp.data.models.Quiz

internal class QuizListSpanAt(
    private val span: (LazyGridItemSpanScope, Quiz) -> GridItemSpan,
    private val items: List<Quiz>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        lazyGridItemSpanScope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        // An index outside items throws.
        return span(lazyGridItemSpanScope, items[index])
    }
}
