/*
 * Shows the rounded quiz icon at 24 dp, tinted with the theme's custom icon color. The null
 * content description gives the icon no label for accessibility services.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Quiz
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.ui.theme.CustomColors

@Composable
internal fun QuizIconContent(customColors: CustomColors) {
    Icon(
        Icons.Rounded.Quiz,
        null,
        modifier = Modifier.size(24.dp),
        tint = customColors.customIconTintColor
    )
}
