package com.vallarel.quizapp.ui.home.quiz.play

/**
 * Looks up the option at the index and returns its content type, which may be null.
 */
class QuizOptionsMath3ItemsContentType(
    private val contentType: (UiOption) -> Any?,
    private val items: List<UiOption>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(
            items[index]
        )
    }

}
