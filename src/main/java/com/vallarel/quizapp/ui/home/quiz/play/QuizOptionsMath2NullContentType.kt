package com.vallarel.quizapp.ui.home.quiz.play

/**
 * Returns null for every option, so all grid items share one content type.
 */
object QuizOptionsMath2NullContentType : ((UiOption) -> Any?) {
    override fun invoke(option: UiOption): Any?  = null
}
