package com.vallarel.quizapp.ui.home.quiz

object QuizListItemKeyNull : (Any?) -> Nothing? {
    /**
     * Gives every item a null key, whatever the item is.
     */
    override fun invoke(quiz: Any?): Nothing? = null
}
