/*
 * Draws one answer option in the grid, tinting it by whether it is the picked option and whether
 * that pick is correct, and forwarding clicks to the selection callback.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.ui.common.OptionTextAreaTrueFalse3

/**
 * Item composable for the options LazyVerticalGrid.
 */
internal class QuizOptionItemContent(
    private val items: List<UiOption>,
    private val selectedOption: UiOption?,
    private val onOptionSelected: (UiOption) -> Unit,
) {
    @Composable
    fun LazyGridItemScope.Item(index: Int) {
        // The grid supplies an index within items.
        val option = items[index]

        // Options are matched by id, not by instance.
        val isSelectedOption = selectedOption?.id == option.id
        // Correctness is only looked up for the picked option; every other option gets null.
        val isCorrect = if (isSelectedOption) option.isCorrect else null

        // Green for a correct pick, red for a wrong one, default otherwise
        val optionColor = when {
            isSelectedOption -> {
                if (isCorrect == true) Color(0xFF88D66C) else Color(0xFFFF4C4C)
            }
            else -> Color(0xFF4A249D)
        }
        OptionTextAreaTrueFalse3(
            modifier = Modifier.size(120.dp),
            text = option.optionText,
            isDisabled = option.isDisabled,
            onClick = remember(option, onOptionSelected) {
                // Remembered per option and callback, so recomposition reuses the same click
                // handler.
                QuizOptionsTrueFalse3OptionClick(option, onOptionSelected)
            },
            normalBackgroundColor = optionColor,
        )
    }
}
