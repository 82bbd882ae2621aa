/*
 * Callback that opens the premium dialog by setting the view model's flag to true.
 */
package com.vallarel.quizapp.ui.home

class ShowPremiumDialogLambda(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setShowPremiumDialog(true)
    }
}
