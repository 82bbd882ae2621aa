/*
 * Draws one category as a chip with 4 dp padding on every side inside a column, highlighted when
 * its position matches the selected one.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.data.models.QuizCategory

@Composable
internal fun ColumnScope.CategoryTabContent(
    category: QuizCategory,
    index: Int,
    selectedIndex: Int,
) {
    // With index 2 and selectedIndex 2 the chip is selected; any other index leaves it unselected.
    val isSelected = index == selectedIndex

    CategoryChip(
        category = category,
        selected = isSelected,
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp)
    )
}
