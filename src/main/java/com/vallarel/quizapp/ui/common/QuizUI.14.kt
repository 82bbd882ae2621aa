package com.vallarel.quizapp.ui.common

import android.content.res.Configuration
import android.view.MotionEvent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.ui.theme.QuizAppTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OptionTextLetter2(
    modifier: Modifier = Modifier,
    text: String,
    isDisabled: Boolean = false,
    onClick: (String) -> Unit,
    isDarkTheme: Boolean
) {

    val containerColor = Color(0xFFFAAB78)

    var animatedY by remember {
        mutableStateOf(0.dp)
    }

    var buttonSize by remember {
        mutableStateOf(IntSize.Zero)
    }
    var isPressed by remember {
        mutableStateOf(false)
    }
    // This shadows the parameter, so everything below uses a fixed 48 dp square clipped to 6 dp
    // corners.
    val modifier = modifier
        .height(48.dp)
        .width(48.dp)
        .clip(RoundedCornerShape(6.dp))


    // Every branch returns true, so this filter claims all pointer events, including those on a
    // disabled button, and they do not pass on as unhandled.
    val modifierWithTouchEvent = modifier.pointerInteropFilter { event ->
        if (!isDisabled) { // Check if button is enabled
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                    true // Consume the event
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    animatedY = 0.dp
                    isPressed = false
                    // Only a lift that ends normally reports the click; a cancelled gesture just
                    // resets the pressed state.
                    if (event.action == MotionEvent.ACTION_UP) {
                        onClick(text)
                    }
                    true // Consume the event
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    // The bounds test is inclusive at both ends and compares pointer pixels,
                    // truncated to Int, with buttonSize.
                    if (x in 0..buttonSize.width && y in 0..buttonSize.height) {
                        true // Consume the event if touch is still within button bounds
                    } else {
                        // Touch is outside button bounds (cancelled)
                        animatedY = 0.dp
                        true // Consume the event
                    }
                }
                else -> true // Consume other events
            }
        } else {
            true // Events are consumed even if button is disabled
        }
    }

    // Pressed buttons fade to 60% opacity until the gesture ends or is cancelled.
    val alpha = if (isPressed) 0.6f else 1f // Alpha based on press state
    val modifierWithAlpha = modifierWithTouchEvent.then(Modifier.alpha(alpha))

    Button(
        onClick = {
            if (!isDisabled) { // Check if button is enabled
                onClick(text)
            }

        },
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor, contentColor = Color.White
        ),
        shape = RoundedCornerShape(12.dp),
        modifier = modifierWithAlpha,
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 10.dp)
    ) {
        // The label is upper-cased for display, but onClick still receives the original text.
        Text(
            text.uppercase(),
            color = Color.White,
            fontWeight = FontWeight.ExtraBold,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Every shape is filled white and sized from the DrawScope bounds.
 */
fun DrawScope.drawCustomShape(shapeType: ShapeType) {
    when (shapeType) {
        ShapeType.TRIANGLE -> {
            // Draw an upward-pointing triangle
            val path = Path().apply {
                // The apex sits at the top centre, and the base runs along the bottom edge.
                moveTo(size.width / 2, 0f)
                lineTo(size.width, size.height)
                lineTo(0f, size.height)
                close()
            }
            drawPath(path, color = Color.White)
        }

        ShapeType.SQUARE -> {
            // Draw a square
            drawRect(color = Color.White)
        }

        ShapeType.ROTATED_SQUARE -> {
            // Draw a centered square at 70% size, rotated 45 degrees around the center
            rotate(45f, center) {
                // An inset of 15% on each side with a 70% size keeps the square centred. On a 100
                // px canvas it spans 15 to 85 around 50. Its diagonal is about 99 px after
                // rotation, so the corners stay just inside the canvas.
                drawRect(
                    color = Color.White, topLeft = Offset(
                        size.width * 0.15f,
                        size.height * 0.15f
                    ), size = Size(size.width * 0.7f, size.height * 0.7f)
                )
            }
        }

        ShapeType.CIRCLE -> {
            // Draw a circle
            drawCircle(color = Color.White)
        }
    }
}


@Preview(name = "Light Mode")
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun OptionTextAreaMultipleChoice2_1() {
    QuizAppTheme { }
}
