/*
 * An answer option for display, built from a data-layer Option with its disabled flag starting
 * false.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import com.vallarel.quizapp.data.models.Option

data class UiOption(
    val id: Int,
    val optionText: String,
    val isCorrect: Boolean,
    val isDisabled: Boolean = false
){
    companion object {
        fun fromOption(option: Option) =
            UiOption(option.id, option.optionText, option.isCorrect, false)
    }
}
