package com.vallarel.quizapp.ui.home.quiz.play

internal class QuizOptionsMultipleChoice3ItemContentType(
    private val contentType: (UiOption) -> Any?,
    private val items: List<UiOption>
) : Function1<Int, Any?> {
    /**
     * Looks up the content type of the option at index. index must be within items.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
