package com.vallarel.quizapp.ui.common

import android.view.MotionEvent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OptionTextAreaTrueFalse1(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean = false,
    isCorrect: Boolean? = null,
    isDisabled: Boolean = false,
    onClick: () -> Unit,
    isDarkTheme: Boolean
) {
    val disabledBgColor = if (isDisabled) Color.LightGray.copy(alpha = 0.4f) else Color.White
    val disabledShadowBorderColor = if (isDisabled) Color.Transparent else Color.LightGray.copy(alpha = 0.2f)
    val disabledTextColor = if (isDisabled) Color.LightGray else Color.Gray

    val selectedTextColor = Color.White

    // Hijau jika jawaban benar, selain itu merah
    val resultBgColor = if (isCorrect == true) Color(0xFF4CAF50) else Color(0xFFF44336)
    val resultShadowBorderColor = if (isCorrect == true) Color(0xFF388E3C) else Color(0xFFD32F2F)

    // A null isCorrect is treated like false, so a selected option without a result shows red.
    val bgColor = if (isSelected) resultBgColor
    else if (isDarkTheme) Color.DarkGray.copy(alpha = 0.4f) else disabledBgColor
    val shadowBorderColor = if (isSelected) resultShadowBorderColor
    else if (isDarkTheme) Color.LightGray.copy(alpha = 0.6f) else disabledShadowBorderColor
    val textColor = if (isSelected) selectedTextColor else disabledTextColor

    var animatedY by remember { mutableStateOf(0.dp) }
    var size by remember { mutableStateOf(IntSize.Zero) }

    val yOffset by animateDpAsState(
        targetValue = animatedY,
        animationSpec = tween(durationMillis = 100),
        label = ""
    )

    Box(
        modifier = modifier.onGloballyPositioned { size = it.size },
        contentAlignment = Alignment.TopStart
    ) {
        // Shadow layer: drawn first and 4.dp lower, so its bottom edge shows under the button.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset(y = 4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(shadowBorderColor)
        )

        Button(
            onClick = { if (!isDisabled) onClick() },
            modifier = Modifier
                .fillMaxSize()
                .offset(y = yOffset)
                .pointerInteropFilter { event ->
                    if (isDisabled) return@pointerInteropFilter true

                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Sinks the button by the same 4.dp the shadow layer is shifted, so
                            // pressing lands it exactly on the shadow.
                            animatedY = 4.dp
                        }
                        MotionEvent.ACTION_UP -> {
                            animatedY = 0.dp
                            // Runs on every release, even after a move outside the bounds; the
                            // move branch only resets the offset.
                            onClick()
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            animatedY = 0.dp
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Cek jika pointer keluar dari area, anggap cancel
                            val x = event.x.toInt()
                            val y = event.y.toInt()
                            // Both sides are pixels relative to this view, and the edges count as
                            // inside. Before the first layout size is zero, so any move away from
                            // the origin counts as outside.
                            val isInside = x >= 0 &&
                                    x <= size.width &&
                                    y >= 0 &&
                                    y <= size.height
                            if (!isInside) animatedY = 0.dp
                        }
                    }
                    // Returning true consumes every event, so press and release are handled here
                    // and onClick is called from ACTION_UP.
                    true   // konsumsi semua touch
                },
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = bgColor,
                contentColor = textColor
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 10.dp)
        ) {
            Text(
                text = text.uppercase(),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = if (isDarkTheme) Color.White else textColor,
                maxLines = 1
            )
        }
    }
}
