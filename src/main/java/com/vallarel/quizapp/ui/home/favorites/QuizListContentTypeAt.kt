/*
 * Adapts a per-quiz content type function into the index-based form a lazy grid expects, reading
 * the quiz at each index.
 */
package com.vallarel.quizapp.ui.home.favorites

import com.vallarel.quizapp.data.models.Quiz

internal class QuizListContentTypeAt(
    private val contentType: (Quiz) -> Any?,
    private val items: List<Quiz>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
