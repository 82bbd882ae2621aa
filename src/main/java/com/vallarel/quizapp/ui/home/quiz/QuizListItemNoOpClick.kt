package com.vallarel.quizapp.ui.home.quiz

/**
 * No-op lambda used by [QuizListItem].
 */
private object QuizListItemNoOpClick : () -> Unit {
    /**
     * Returns Unit, so calling it has no effect.
     */
    override fun invoke() = Unit
}
