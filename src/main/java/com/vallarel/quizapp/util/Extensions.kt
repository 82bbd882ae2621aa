package com.vallarel.quizapp.util

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.ui.openBrowser

fun Context.openUrl(url: String) = openBrowser(this, url)

/**
 * Keeps content at a readable width, centred, on wide screens.
 */
fun Modifier.supportWideScreen(): Modifier = fillMaxWidth().wrapContentWidth(align = Alignment.CenterHorizontally).widthIn(max = 840.dp)

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(indication = null, interactionSource = remember { MutableInteractionSource() }, onClick = onClick)
}

fun Modifier.dashedBorder(color: Color, shape: Shape, strokeWidth: Dp = 2.dp, dashLength: Dp = 8.dp): Modifier =
    drawBehind {
        val stroke = Stroke(
            width = strokeWidth.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), dashLength.toPx()))
        )
        drawOutline(shape.createOutline(size, layoutDirection, this), color = color, style = stroke)
    }
