/*
 * Turns a per-quiz key function into an index-based one by reading items at that index.
 */
package com.vallarel.quizapp.ui.home.favorites

import com.vallarel.quizapp.data.models.Quiz

internal class QuizListKeyAt(
    private val key: (Quiz) -> Any,
    private val items: List<Quiz>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
