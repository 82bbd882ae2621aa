package com.vallarel.quizapp.ui.home.quiz.play

internal class QuizOptionsMultipleChoice3ItemKey(
    private val key: (UiOption) -> Any,
    private val items: List<UiOption>
) : Function1<Int, Any> {
    /**
     * Turns a grid index into the key of the option at that position. index must be within items.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
