package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class QuizOptionsTrueFalse2ItemSpan(
    private val span: (LazyGridItemSpanScope, UiOption) -> GridItemSpan,
    private val items: List<UiOption>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * Adapts the per-option span lambda to the index-based form the grid calls. The index is
     * resolved against the same items list.
     */
    override fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(lazyGridItemSpanScope, items[index])
    }
}
