package com.vallarel.quizapp.ui.home.quiz.play

/**
 * Key function that returns null for every item it is given.
 */
object QuizOptionsMultipleChoice2ItemsNoKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
