package com.vallarel.quizapp.ui.home.quiz.play

/**
 * Returns the content type of the option at index; index must be within items.
 */
class QuizOptionsTextImage2ItemsContentType(
    private val contentType: (UiOption) -> Any?,
    private val items: List<UiOption>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? =
        contentType.invoke(items[index])
}
