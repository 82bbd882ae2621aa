/*
 * Shows QuizCategoryTabs on sampleCategories, first one selected, ignoring selection changes.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.runtime.Composable

internal val QuizCategoryTabsPreviewDark: @Composable () -> Unit = {
  QuizCategoryTabs(sampleCategories, sampleCategories.first(), { })
}
