package com.vallarel.quizapp.ui.home.quiz

// Maps a list index to the key of the item at that index.
class QuizListItemAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Throws for an index outside the list bounds.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
