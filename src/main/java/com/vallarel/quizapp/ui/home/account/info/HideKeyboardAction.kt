/*
 * Keyboard action callback that hides the software keyboard whenever the action fires, ignoring
 * the scope.
 */
package com.vallarel.quizapp.ui.home.account.info

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardAction(private val controller: SoftwareKeyboardController?) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // With a null controller the call does nothing.
        controller?.hide()
    }
}
