package com.vallarel.quizapp.ui.welcome

import androidx.compose.runtime.MutableState

/**
 * Writes the inverse of each incoming flag into the shared showBranding state it was built with.
 */
internal class ShowBrandingToggle1(
    private val showBrandingDelegate: MutableState<Boolean>
) : (Boolean) -> Unit {
    // Branding is shown only while the incoming flag is false
    override operator fun invoke(isFocused: Boolean) {
        showBrandingDelegate.value = !isFocused
    }
}
