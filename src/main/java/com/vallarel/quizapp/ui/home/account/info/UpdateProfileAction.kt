/*
 * Callable that sends the current first- and last-name field values to the view model's profile
 * update.
 */
package com.vallarel.quizapp.ui.home.account.info

import androidx.compose.runtime.MutableState

/**
 * Update profile action handler.
 */
class UpdateProfileAction(
    private val viewModel: MyAccountInformationViewModel,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>
) : () -> Unit {
    /**
     * Both states are read at call time, so the latest edits are sent rather than values present
     * at construction.
     */
    override fun invoke() {
        viewModel.updateProfile(
            firstName.value, 
            lastName.value)
    }
}
