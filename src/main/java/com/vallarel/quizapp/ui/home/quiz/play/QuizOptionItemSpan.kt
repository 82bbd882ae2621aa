/*
 * Adapts a per-item span function to the index-based form a lazy grid asks for, by looking the
 * item up in the list by index.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Span extractor for options LazyVerticalGrid items.
 */
internal class QuizOptionItemSpan<T>(
    private val span: (LazyGridItemSpanScope, T) -> GridItemSpan,
    private val items: List<T>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        val item = items[index]
        return span(scope, item)
    }
}
