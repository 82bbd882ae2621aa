package com.vallarel.quizapp.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Colors, sizes and optional leading icon of a [DuolingoButton]. The face is drawn in normalColor
 * and stops offset short of the bottom, where pressedColor shows as the raised edge.
 */
data class DuolingoButtonStyle(
    val normalColor: Color = Color(0xFF58CC02),
    val pressedColor: Color = Color(0xFF58A700),
    val cornerRadius: Dp = 12.dp,
    val offset: Dp = 4.dp,
    val horizontalPadding: Dp = 16.dp,
    val verticalPadding: Dp = 12.dp,
    val customIcon: (@Composable () -> Unit)? = null,
    val textColor: Color = Color.White,
    val fontSize: TextUnit = 16.sp,
)
