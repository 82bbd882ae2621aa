package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.ui.common.OptionTextAreaMultipleChoice3

/**
 * Option cell whose color shows whether the selected answer is right or wrong.
 */
internal class QuizOptionsMultipleChoice3ItemContent(
    private val items: List<UiOption>,
    private val selectedOption: UiOption?,
    private val onOptionSelected: (UiOption) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope, index: Int) {
        val quizOption = items[index]
        // Selection is matched by id, not by object identity.
        val isSelected = selectedOption?.id == quizOption.id
        val isCorrect = if (isSelected) quizOption.isCorrect else null
        // Options that aren't selected keep the base color, drawn at half opacity when disabled. A
        // selected option shows green only when isCorrect is true. Any other selected option shows
        // red.
        val contentColor =
            when {
                !isSelected && quizOption.isDisabled -> Color(0xFF4A249D).copy(alpha = 0.5f)
                !isSelected && !quizOption.isDisabled -> Color(0xFF4A249D)
                isSelected && isCorrect == true -> Color(0xFF88D66C)
                else -> Color(0xFFFF4C4C)
            }
        OptionTextAreaMultipleChoice3(
            modifier = Modifier.size(120.dp),
            text = quizOption.optionText,
            isDisabled = quizOption.isDisabled,
            onClick = remember(quizOption, onOptionSelected) {
                QuizOptionsMultipleChoice3OptionClick(quizOption, onOptionSelected)
            },
            normalBackgroundColor = contentColor
        )
    }
}
