/*
 * Callable that only forwards to the supplied welcome-navigation lambda.
 */
package com.vallarel.quizapp.ui.home.account.info

class NavigateToWelcomeAction(private val navigateToWelcome: () -> Unit) : () -> Unit {
    override fun invoke() {
        navigateToWelcome()
    }
}
