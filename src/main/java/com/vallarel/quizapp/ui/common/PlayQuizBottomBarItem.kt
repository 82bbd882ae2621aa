/*
 * Holds the icon, tint, accessibility label and HeartType shown for one quiz bottom bar entry.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import com.vallarel.quizapp.util.HeartType

data class PlayQuizBottomBarItem(
    val icon: ImageVector,
    val iconColor: Color,
    val contentDescription: String,
    val heartType: HeartType
)
