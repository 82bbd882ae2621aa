package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.vallarel.quizapp.ui.common.OptionTextAreaMultipleChoice3

class QuizOptionsMath3ItemsContent(
    private val items: List<UiOption>,
    private val selectedOption: UiOption?,
    private val onOptionSelected: (UiOption) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        val item = items[index]
        val isSelected = selectedOption?.id == item.id
        val isCorrect = if (isSelected) item.isCorrect else null
        // Selection is checked before the disabled state. A selected option shows green if correct
        // and red otherwise, even when disabled. Unselected disabled options get half alpha.
        val optionColors = when {
            isSelected -> if (isCorrect == true) Color(0xFF88D66C) else Color(0xFFFF4C4C)
            item.isDisabled -> Color(0xFF4A249D).copy(alpha = 0.5f)
            else -> Color(0xFF4A249D)
        }
        OptionTextAreaMultipleChoice3(
            modifier = Modifier.size(120.dp),
            text = item.optionText,
            isDisabled = item.isDisabled,
            onClick = remember(item, onOptionSelected) {
                {
                    // Disabled options still receive the click, but it is ignored here.
                    if (!item.isDisabled) {
                        onOptionSelected(item)
                    }
                }
            },
            normalBackgroundColor = optionColors
        )
    }

}
