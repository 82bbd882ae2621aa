package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.vallarel.quizapp.util.Constants
import com.vallarel.quizapp.util.QuizPlayScreenType

// Creates the state holding the currently selected quiz play screen type.
internal object QuizPlayScreenTypeState : () -> MutableState<QuizPlayScreenType> {
    override fun invoke(): MutableState<QuizPlayScreenType> {
        // Reads Constants only when invoked; later changes to Constants do not update a state
        // already created.
        return mutableStateOf(value = Constants.selectedQuizPlayScreenType)
    }
}
