/*
 * Every invocation yields an independent MutableState holding a new EmailState, widened to
 * TextFieldState so other TextFieldState values can replace it.
 */
package com.vallarel.quizapp.ui.welcome

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.vallarel.quizapp.util.EmailState
import com.vallarel.quizapp.util.TextFieldState

internal object SignInCreateAccount2EmailState : () -> MutableState<TextFieldState> {
    override operator fun invoke(): MutableState<TextFieldState> = mutableStateOf(EmailState())
}
