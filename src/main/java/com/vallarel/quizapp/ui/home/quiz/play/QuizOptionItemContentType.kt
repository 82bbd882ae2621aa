package com.vallarel.quizapp.ui.home.quiz.play

/**
 * Content type extractor for options LazyVerticalGrid items.
 */
internal class QuizOptionItemContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        // A null content type is allowed and returned unchanged.
        return contentType(item)
    }
}
