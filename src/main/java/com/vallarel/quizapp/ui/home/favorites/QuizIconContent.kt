/*
 * Draws a 24 dp rounded quiz icon tinted with the theme's custom icon color. The instance is
 * invoked as composable slot content, and its null contentDescription makes accessibility services
 * treat it as decoration.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Quiz
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.ui.theme.CustomColors

internal class QuizIconContent(
    private val customColors: CustomColors
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Rounded.Quiz,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = customColors.customIconTintColor,
        )
    }
}
