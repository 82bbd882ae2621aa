package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.runtime.Composable

// Renders nothing.
internal val QuizCategoryTabsNoDivider: @Composable () -> Unit = {
}
