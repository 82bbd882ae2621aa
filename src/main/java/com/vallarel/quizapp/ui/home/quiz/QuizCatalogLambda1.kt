package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

// Renders nothing for the given tab positions.
internal val QuizCatalogLambda1: @Composable (List<TabPosition>) -> Unit = { tabPositions ->
}
