/*
 * Callable that forwards to the supplied welcome-navigation lambda, behaving the same as
 * NavigateToWelcomeAction.
 */
package com.vallarel.quizapp.ui.home.account.info

class NavigateToWelcomeHandler(private val navigateToWelcome: () -> Unit) : () -> Unit {
    override fun invoke() {
        navigateToWelcome()
    }
}
