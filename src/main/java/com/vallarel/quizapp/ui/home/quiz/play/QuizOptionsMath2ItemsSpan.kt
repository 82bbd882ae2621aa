package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Turns the grid's index into the option at that position, so the span rule is written per option
 * rather than per index.
 */
class QuizOptionsMath2ItemsSpan(
    private val span: (LazyGridItemSpanScope, UiOption) -> GridItemSpan,
    private val items: List<UiOption>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        return span(
            scope,
            items[index]
        )
    }

}
