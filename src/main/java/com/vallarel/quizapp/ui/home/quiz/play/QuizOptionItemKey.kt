/*
 * Maps a grid index to its item, then to that item's key through the supplied extractor.
 */
package com.vallarel.quizapp.ui.home.quiz.play

/**
 * Key extractor for options LazyVerticalGrid items.
 */
internal class QuizOptionItemKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(item)
    }
}
