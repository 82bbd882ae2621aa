package com.vallarel.quizapp.ui.home.quiz

object QuizListItemNullContentType : (Any?) -> Nothing? {
    /**
     * Gives every item a null content type, whatever the item is.
     */
    override fun invoke(quiz: Any?): Nothing? = null
}
