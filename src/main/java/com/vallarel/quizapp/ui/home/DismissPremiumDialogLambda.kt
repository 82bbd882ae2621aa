/*
 * Callback that hides the premium dialog through the view model.
 */
package com.vallarel.quizapp.ui.home

class DismissPremiumDialogLambda(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setShowPremiumDialog(false)
    }
}
