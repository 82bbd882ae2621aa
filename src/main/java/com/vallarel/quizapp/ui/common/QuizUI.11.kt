package com.vallarel.quizapp.ui.common

import android.view.MotionEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

// A scaled, pressable option button with a shadow layer and a shape marker.
@Composable
fun OptionTextAreaTrueFalse2(
    modifier: Modifier = Modifier,
    text: String,
    isDisabled: Boolean = false, // Single control for disabling the button
    onClick: () -> Unit, // Click handler
    normalBackgroundColor: Color, // Normal state button color
    normalShadowColor: Color, // Shadow when normal
    shape: ShapeType // Shape type for answer options
) {
    // Target scale: 1f at rest, 0.95f while pressed.
    val scale = remember { mutableFloatStateOf(1f) }
    val buttonSize = remember { mutableStateOf(IntSize.Zero) }

    // Apply animation to scale changes
    val animatedScale by animateFloatAsState(
        targetValue = scale.floatValue,
        animationSpec = tween(durationMillis = 100), // Quick but smooth animation
        label = ""
    )

    // Scaling the outer Box shrinks the shadow and the button together, so the shadow keeps its
    // 4.dp offset relative to the surface.
    Box(
        modifier = modifier
            .scale(animatedScale)
    ) {
        // Solid shadow layer
        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset(x = 0.dp, y = 4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(normalShadowColor)
        )

        // Button surface on top
        Button(
            onClick = {
                // Only handle clicks if not disabled
                if (!isDisabled) {
                    onClick()
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { buttonSize.value = it }
                .pointerInteropFilter {
                    // When disabled, the scale never changes and no click fires, but the events
                    // are still consumed.
                    if (!isDisabled) {
                        when (it.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // Press the button: scale down
                                scale.floatValue = 0.95f
                            }

                            // Event coordinates are in pixels relative to the button, matching the
                            // pixel size from onSizeChanged. A point exactly on the right or
                            // bottom edge counts as inside.
                            MotionEvent.ACTION_MOVE -> {
                                // Check if finger moved outside of button bounds
                                val x = it.x.toInt()
                                val y = it.y.toInt()
                                // Before the first layout the size is zero, so any move with x or
                                // y above 0 counts as outside.
                                val size = buttonSize.value // Get actual button size from state

                                // If moved outside button bounds, return to normal size
                                if (x < 0 || x > size.width || y < 0 || y > size.height) {
                                    // Leaving the bounds only restores the scale. Moving back
                                    // inside does not shrink it again until the next DOWN.
                                    scale.floatValue = 1.0f
                                }
                            }

                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                // Release the button: restore scale
                                scale.floatValue = 1.0f

                                // For touch input, trigger click directly
                                if (it.action == MotionEvent.ACTION_UP) {
                                    // Only UP fires the click; CANCEL just restores the scale.
                                    onClick()
                                }
                            }
                        }
                    }
                    // Returning true claims the whole gesture even when disabled, so the later
                    // MOVE, UP and CANCEL events of that gesture keep arriving here.
                    true // Event consumed
                },
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = normalBackgroundColor,
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 10.dp)
        ) {
            // Text content in the center with shape preview in top-left corner
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Always draw shape preview in top-left corner (stays visible during animation)
                Canvas(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 8.dp, top = 8.dp)
                        .size(18.dp),
                    onDraw = shapeDrawing(shape)
                )

                // Kotlin's uppercase() is locale-invariant, and long text is cut to one line.
                Text(
                    text = text.uppercase(),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
