package com.vallarel.quizapp.ui.home.quiz.play

/**
 * Looks up the option at the grid index and returns its key.
 */
class QuizOptionsMultipleChoice2ItemsKey(
    private val key: (UiOption) -> Any,
    private val items: List<UiOption>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(
            items[index]
        )
    }
}
