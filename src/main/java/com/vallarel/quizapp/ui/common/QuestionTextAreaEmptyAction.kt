/*
 * Singleton no-op callback that does nothing when invoked, usable as an empty handler.
 */
package com.vallarel.quizapp.ui.common

internal object QuestionTextAreaEmptyAction : () -> Unit {
    override fun invoke() {}
}
