package com.vallarel.quizapp.ui.common

import android.view.MotionEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * Option button with its own press feedback: it shrinks to 0.95 and fades to 0.6 alpha while
 * pressed, and calls onClick when the finger lifts.
 */
@Composable
fun OptionTextAreaTrueFalse3(
    modifier: Modifier = Modifier,
    text: String,
    isDisabled: Boolean = false,
    onClick: () -> Unit,
    normalBackgroundColor: Color
) {
    var scale by remember { mutableFloatStateOf(1f) }
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }
    var opacity by remember { mutableFloatStateOf(if (isDisabled) 0.6f else 1f) }

    // A disabled button always animates back to full size whatever the press state; every size
    // change eases over 100 ms.
    val animatedScale by animateFloatAsState(
        targetValue = if (isDisabled) 1f else scale,
        animationSpec = tween(100),
        label = ""
    )

    Box(
        modifier = modifier.scale(animatedScale)
    ) {
        Button(
            onClick = { if (!isDisabled) onClick() },
            modifier = Modifier
                .fillMaxSize()
                // All touch events are consumed here; the click fires on ACTION_UP
                .pointerInteropFilter { motionEvent ->
                    if (isDisabled) {
                        return@pointerInteropFilter true // Consume events if disabled
                    }

                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            opacity = 0.6f // Fade out on press
                            scale = 0.95f // Scale down on press
                            true
                        }
                        // CANCEL restores the look without calling onClick, so a gesture taken
                        // over elsewhere does not count as a tap.
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            opacity = 1f
                            scale = 1f
                            // Only UP calls onClick, and it does so wherever the finger lifts;
                            // leaving the bounds does not stop it.
                            if (motionEvent.action == MotionEvent.ACTION_UP) {
                                onClick()
                            }
                            true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // If the finger moves outside the button's bounds,
                            // reset the scale but let the gesture continue.
                            val isInside = motionEvent.x.toInt() in 0..buttonSize.width &&
                                    motionEvent.y.toInt() in 0..buttonSize.height

                            // Only scale resets here; opacity stays at 0.6 until UP or CANCEL.
                            if (!isInside) {
                                scale = 1f
                            }
                            true // Consume move events
                        }
                        else -> true
                    }
                }
                .graphicsLayer(alpha = opacity),
            shape = RoundedCornerShape(18.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = normalBackgroundColor,
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 10.dp),
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Kotlin's uppercase() is locale-invariant, and maxLines = 1 keeps longer labels
                // on one line.
                Text(
                    text = text.uppercase(),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontWeight = FontWeight.ExtraBold,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
