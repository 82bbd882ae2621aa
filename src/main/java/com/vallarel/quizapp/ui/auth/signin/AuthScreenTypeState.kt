/*
 * Callable object that, on each call, builds a new Compose mutable state seeded with the selected
 * auth screen type.
 */
package com.vallarel.quizapp.ui.auth.signin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.vallarel.quizapp.util.AuthScreenType
import com.vallarel.quizapp.util.Constants

/**
 * Initial value for the `authScreenType` state in `SignInScreen`.
 */
internal object AuthScreenTypeState : () -> MutableState<AuthScreenType> {
    /**
     * Constants is read at call time, so each invocation gets a separate state.
     */
    override fun invoke(): MutableState<AuthScreenType> = mutableStateOf<AuthScreenType>(Constants.selectedAuthScreenType)
}
