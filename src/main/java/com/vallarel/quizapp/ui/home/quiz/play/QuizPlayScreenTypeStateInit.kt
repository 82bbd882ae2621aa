/*
 * A singleton factory that creates a new MutableState each time it is invoked, seeded with
 * Constants.selectedQuizPlayScreenType as read at that call.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.vallarel.quizapp.util.Constants
import com.vallarel.quizapp.util.QuizPlayScreenType

internal object QuizPlayScreenTypeStateInit : () -> MutableState<QuizPlayScreenType> {
    override fun invoke(): MutableState<QuizPlayScreenType> =
        mutableStateOf(Constants.selectedQuizPlayScreenType)
}
