package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

// Renders nothing for the given tab positions.
internal val QuizCategoryTabsNoIndicator: @Composable (List<TabPosition>) -> Unit = { tabPositions ->
}
