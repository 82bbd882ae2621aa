/*
 * Callable that writes each edited text into the shared last-name Compose state.
 */
package com.vallarel.quizapp.ui.home.account.info

import androidx.compose.runtime.MutableState

class LastNameChangeHandler(private val lastName: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        lastName.value = text
    }
}
