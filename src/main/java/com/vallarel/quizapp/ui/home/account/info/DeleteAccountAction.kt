/*
 * Callable that asks the view model to delete the account, passing the welcome-navigation lambda
 * wrapped in a NavigateToWelcomeAction.
 */
package com.vallarel.quizapp.ui.home.account.info

class DeleteAccountAction(
    private val viewModel: MyAccountInformationViewModel,
    private val navigateToWelcome: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteAccount(NavigateToWelcomeAction(navigateToWelcome))
    }
}
