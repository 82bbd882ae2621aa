package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.ui.common.OptionTextAreaMultipleChoice2
import com.vallarel.quizapp.ui.common.optionColorsAndShapes

/**
 * Grid cell for one multiple-choice option. Its color and shape come from the option's position in
 * options, not from the answer's result.
 */
internal class QuizOptionsMultipleChoice2ItemContent(
    private val items: List<UiOption>,
    private val selectedOption: UiOption?,
    private val options: List<UiOption>,
    private val onOptionSelected: (UiOption) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope, index: Int) {
        // index comes from the grid and must be within items.
        val quizOption = items[index]
        val isCorrect = if (selectedOption?.id == quizOption.id) quizOption.isCorrect else null
        // Colors and shape cycle with the option's position in the full option list
        val (bgColor, isPressedColor, shape) = optionColorsAndShapes[options.indexOf(quizOption) % optionColorsAndShapes.size]
        OptionTextAreaMultipleChoice2(
            modifier = Modifier.size(120.dp),
            text = quizOption.optionText,
            isDisabled = quizOption.isDisabled,
            onClick = remember(quizOption, onOptionSelected) {
                QuizOptionsMultipleChoice2OptionClick(quizOption, onOptionSelected)
            },
            normalBackgroundColor = bgColor,
            normalShadowColor = isPressedColor,
            shape = shape
        )
    }
}
