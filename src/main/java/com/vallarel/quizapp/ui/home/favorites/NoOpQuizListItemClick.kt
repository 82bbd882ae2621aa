/*
 * Shared click callback whose invoke does nothing and returns Unit.
 */
package com.vallarel.quizapp.ui.home.favorites

internal object NoOpQuizListItemClick : () -> Unit {
    override fun invoke() = Unit
}
