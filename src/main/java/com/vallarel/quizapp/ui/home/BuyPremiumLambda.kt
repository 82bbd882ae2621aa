/*
 * Starts the premium purchase with the given activity, then hides the premium dialog.
 */
package com.vallarel.quizapp.ui.home

import android.app.Activity

class BuyPremiumLambda(
    private val viewModel: HomeViewModel,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        viewModel.buy(activity)
        viewModel.setShowPremiumDialog(false)
    }
}
