/*
 * Singleton factory that builds a fresh Compose state seeded from
 * Constants.selectedQuizPlayScreenType.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.vallarel.quizapp.util.Constants
import com.vallarel.quizapp.util.QuizPlayScreenType

internal object QuizPlayScreenTypeState : () -> MutableState<QuizPlayScreenType> {
    override fun invoke(): MutableState<QuizPlayScreenType> {
        // Each call creates a new state, so callers do not share one instance.
        return mutableStateOf(Constants.selectedQuizPlayScreenType)
    }
}
