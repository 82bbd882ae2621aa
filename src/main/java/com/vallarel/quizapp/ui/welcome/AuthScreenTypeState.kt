/*
 * Supplies a Compose MutableState seeded with Constants.selectedAuthScreenType as read at each
 * call, and every call returns a separate state object.
 */
package com.vallarel.quizapp.ui.welcome

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.vallarel.quizapp.util.AuthScreenType
import com.vallarel.quizapp.util.Constants

internal object AuthScreenTypeState : () -> MutableState<AuthScreenType> {
    override operator fun invoke(): MutableState<AuthScreenType> =
        mutableStateOf(Constants.selectedAuthScreenType)
}
