package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.vallarel.quizapp.ui.common.OptionTextAreaMultipleChoice3

/**
 * Draws one option cell whose colour shows whether it is selected and, if so, whether the answer
 * is correct.
 */
class QuizOptionsTextImage3ItemContent(
    private val items:List<UiOption>,
    private val selectedOption:UiOption?,
    private val onOptionSelected:(UiOption)->Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val option = items[index]
        // Matched by id rather than by object, so an equal-id copy still counts as selected.
        val isOptionSelected = selectedOption?.id == option.id
        val isCorrectAnswer = if (isOptionSelected) option.isCorrect else null
        // A selected option gets one colour when correct and another when wrong. An unselected one
        // keeps the base colour, at half alpha when disabled.
        val containerColor = if (isOptionSelected)
            if (isCorrectAnswer == true) Color(0xFF88D66C) else Color(0xFFFF4C4C)
        else if (option.isDisabled) Color(0xFF4A249D).copy(alpha = 0.5f) else Color(0xFF4A249D)
        with(scope) {
            OptionTextAreaMultipleChoice3(
                modifier = Modifier.size(100.dp),
                text = option.optionText,
                isDisabled = option.isDisabled,
                onClick = { if (!option.isDisabled) onOptionSelected(option) },
                normalBackgroundColor = containerColor
            )
        }

    }
}
