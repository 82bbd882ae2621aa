package com.vallarel.quizapp.ui.common

import android.view.MotionEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.ui.common.latex.LatexToSvgView

// Option button: draws a shadowed, scaled rounded button with a shape marker
// and either LaTeX or plain uppercase text. Pressing shrinks it slightly;
// dragging outside its bounds restores the scale.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OptionTextAreaMultipleChoice2(
    modifier: Modifier = Modifier,
    text: String,
    isDisabled: Boolean = false,
    onClick: () -> Unit,
    normalBackgroundColor: Color,
    normalShadowColor: Color,
    shape: ShapeType,
    isLatex: Boolean = false
) {
    var pressScale by remember { mutableFloatStateOf(1f) }
    // This is written by onSizeChanged and read by the ACTION_MOVE bounds check.
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }
    val baseScale = if (isDisabled) 0.85f else 1f
    // The two scales multiply. A pressed enabled button animates to 0.95 over 100 ms. A disabled
    // one stays at 0.85 because presses are ignored.
    val animatedScale by animateFloatAsState(pressScale * baseScale, tween(100), label = "")

    val buttonShape = RoundedCornerShape(12.dp)

    Box(
        modifier = modifier.scale(animatedScale)
    ) {
        // The shadow is drawn before the button so it sits behind it. It is shifted 4dp down so
        // only its lower edge shows. Its 12dp radius matches buttonShape.
        Box(
            Modifier
                .fillMaxSize()
                .offset(y = 4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(normalShadowColor)
        )

        Button(
            onClick = { if (!isDisabled) onClick() },
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { buttonSize = it }
                .pointerInteropFilter {
                    if (!isDisabled) {
                        when (it.action) {
                            MotionEvent.ACTION_DOWN -> pressScale = 0.95f
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                pressScale = 1f
                                if (it.action == MotionEvent.ACTION_UP) onClick()
                            }
                            MotionEvent.ACTION_MOVE -> {
                                // Bounds are in pixels with inclusive edges. For a 200×80 button,
                                // x 0..200 and y 0..80 count as inside. Until the first layout the
                                // size is zero, so any move away from the origin resets the scale.
                                if (it.x.toInt() !in 0..buttonSize.width || it.y.toInt() !in 0..buttonSize.height)
                                    pressScale = 1f
                            }
                        }
                    }
                    // Returning true claims every event of the gesture, even while disabled, so
                    // the click is raised from ACTION_UP below rather than by the Button.
                    true
                },
            shape = buttonShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = normalBackgroundColor,
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 10.dp)
        ) {
            Box(
                Modifier.fillMaxSize()
            ) {
                // Keyed on shape, so the drawer is rebuilt only when the shape changes.
                val shapeDrawer = remember(shape) { optionShapeDrawer(shape) }
                Canvas(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 8.dp, top = 8.dp)
                        .size(18.dp),
                    onDraw = shapeDrawer
                )

                // LaTeX text is neither uppercased nor limited to one line.
                if (isLatex)
                    LatexToSvgView(
                        text,
                        textColor = "white"
                    )
                else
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
