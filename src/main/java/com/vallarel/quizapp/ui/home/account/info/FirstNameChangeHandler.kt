/*
 * Callable that writes each edited text into the shared first-name Compose state.
 */
package com.vallarel.quizapp.ui.home.account.info

import androidx.compose.runtime.MutableState

class FirstNameChangeHandler(private val firstName: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        firstName.value = text
    }
}
