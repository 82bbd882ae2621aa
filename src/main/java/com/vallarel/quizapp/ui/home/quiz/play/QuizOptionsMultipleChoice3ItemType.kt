package com.vallarel.quizapp.ui.home.quiz.play

internal object QuizOptionsMultipleChoice3ItemType : Function1<UiOption, Any?> {
    /**
     * Every option maps to null, so no option gets its own content type.
     */
    override fun invoke(uiOption: UiOption): Any? {
        return null
    }
}
