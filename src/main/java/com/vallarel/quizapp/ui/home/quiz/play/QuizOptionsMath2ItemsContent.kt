package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vallarel.quizapp.ui.common.OptionTextAreaMultipleChoice2
import com.vallarel.quizapp.ui.common.optionColorsAndShapes

class QuizOptionsMath2ItemsContent(
    private val items: List<UiOption>,
    private val selectedOption: UiOption?,
    private val options: List<UiOption>,
    private val onOptionSelected: (UiOption) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        val item = items[index]
        // Selection is matched by id, so a different instance with the same id still counts as
        // selected.
        val isSelected = selectedOption?.id == item.id
        val isCorrect = if (isSelected) item.isCorrect else null
        // The colour slot comes from the option's position in options and wraps by modulo. For
        // example, position 5 with 4 style entries uses slot 1.
        val colorIndex = options.indexOf(item) % optionColorsAndShapes.size
        val (backgroundColor, color, shapeType) = optionColorsAndShapes[colorIndex]
        OptionTextAreaMultipleChoice2(
            modifier = Modifier.size(120.dp),
            text = item.optionText,
            isDisabled = item.isDisabled,
            onClick = remember(item, onOptionSelected) {
                QuizOptionsMath2OptionClick(
                    item,
                    onOptionSelected
                )
            },
            normalBackgroundColor = backgroundColor,
            normalShadowColor = color,
            shape = shapeType
        )
    }

}
