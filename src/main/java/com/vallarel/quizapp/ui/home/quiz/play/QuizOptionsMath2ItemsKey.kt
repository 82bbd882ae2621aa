package com.vallarel.quizapp.ui.home.quiz.play

/**
 * Turns a grid index into the key of the option at that index; index must be within items.
 */
class QuizOptionsMath2ItemsKey(
    private val key: (UiOption) -> Any,
    private val items: List<UiOption>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(items[index])
}
