package com.vallarel.quizapp.ui.home.quiz

/** Content type: resolves the content type of the item at the given index. */
class QuizListContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * The index must be valid for items; the lambda holds no fallback.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
