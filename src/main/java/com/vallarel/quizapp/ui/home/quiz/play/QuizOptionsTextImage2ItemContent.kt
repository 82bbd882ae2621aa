package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vallarel.quizapp.ui.common.OptionTextAreaMultipleChoice2
import com.vallarel.quizapp.ui.common.optionColorsAndShapes

/**
 * Draws one option cell. Colour and shape come from the option's position in options, which can
 * differ from items.
 */
class QuizOptionsTextImage2ItemContent(
    private val items:List<UiOption>,
    private val selectedOption:UiOption?,
    private val options:List<UiOption>,
    private val onOptionSelected:(UiOption)->Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val option = items[index]
        val isOptionSelected = selectedOption?.id == option.id
        val isCorrectAnswer = if (isOptionSelected) option.isCorrect else null
        // The index wraps round the palette: the sixth option with four palette entries gets 5 % 4
        // = 1.
        val colorIndex = options.indexOf(option) % optionColorsAndShapes.size
        val (containerColor, borderColor, shape) = optionColorsAndShapes[colorIndex]
        with(scope) {
            // Clicks on a disabled option never reach onOptionSelected.
            OptionTextAreaMultipleChoice2(
                modifier = Modifier.size(100.dp),
                text = option.optionText,
                isDisabled = option.isDisabled,
                onClick = { if (!option.isDisabled) onOptionSelected(option) },
                normalBackgroundColor = containerColor,
                normalShadowColor = borderColor,
                shape = shape
            )
        }

    }
}
