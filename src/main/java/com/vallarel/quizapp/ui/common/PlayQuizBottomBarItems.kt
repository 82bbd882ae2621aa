/*
 * Defines the fixed quiz bottom bar entries, pairing four distinct HeartType values each with a
 * Material icon, a fixed ARGB color and a content description.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleRight
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Percent
import androidx.compose.material.icons.filled.Timer
import androidx.compose.ui.graphics.Color

import com.vallarel.quizapp.util.HeartType

object PlayQuizBottomBarItems {
    /**
     * Built once when the object is first accessed; every color has alpha FF, so all tints are
     * fully opaque.
     */
    val items = listOf(
        PlayQuizBottomBarItem(
            Icons.Default.Percent,
            Color(0xFF5A639C),
            "Fifty-Fifty",
            HeartType.FIFTY_FIFTY
        ),
        PlayQuizBottomBarItem(
            Icons.Default.Timer,
            Color(0xFFFF7F3E),
            "Time Extension",
            HeartType.TIME_EXTENSION
        ),
        PlayQuizBottomBarItem(
            Icons.Default.ArrowCircleRight,
            Color(0xFF219C90),
            "Pass Question",
            HeartType.PASS_QUESTION
        ),
        PlayQuizBottomBarItem(
            Icons.Default.AutoAwesome,
            Color(0xFFEE4E4E),
            "Magic Hint",
            HeartType.MAGIC_HINT
        ),
    )
}
