package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Adapts a per-option span lambda to the index form, running it with the grid's span scope as
 * receiver.
 */
class QuizOptionsTextImage3ItemsSpan(
    private val span: LazyGridItemSpanScope.(UiOption) -> GridItemSpan,
    private val items: List<UiOption>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span.invoke(scope, items[index])
}
