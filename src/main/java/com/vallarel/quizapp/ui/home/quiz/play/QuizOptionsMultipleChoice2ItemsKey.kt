package com.vallarel.quizapp.ui.home.quiz.play

/**
 * Looks up the option at the grid index and returns its key.
 */
class QuizOptionsMultipleChoice2ItemsKey(
    private val key: @JvmSuppressWildcards (UiOption) -> Any,
    private val items: List<UiOption>
) : Function1<@ParameterName(name = "index") Int, @JvmSuppressWildcards Any> {
    override fun invoke(index: Int): Any {
        return key(
            items[index]
        )
    }
}
