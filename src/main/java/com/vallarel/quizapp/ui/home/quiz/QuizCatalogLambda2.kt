package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.runtime.Composable

// Renders nothing.
internal val QuizCatalogLambda2: @Composable () -> Unit = {
}
