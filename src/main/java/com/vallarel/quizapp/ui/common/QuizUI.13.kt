package com.vallarel.quizapp.ui.common

import android.view.MotionEvent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
fun OptionTextLetter1(
    modifier: Modifier = Modifier,
    text: String,
    isDisabled: Boolean = false,
    onClick: (String) -> Unit,
    isDarkTheme: Boolean
) {
    //For Main Button Color
    val expected = if (isDisabled) Color.LightGray else Color.Gray
    val color = if (isDisabled) Color.LightGray.copy(0.4f) else Color.White
    val shadow = if (isDisabled) Color.Transparent else Color.LightGray.copy(alpha = 0.2f)

    // In dark theme these colors replace the disabled and enabled ones, so isDisabled no longer
    // changes the fill or shadow.
    val mainButtonColor: Color = if(isDarkTheme) Color.DarkGray.copy(alpha = .4f) else color
    val shadowButtonColor: Color = if(isDarkTheme) Color.LightGray.copy(alpha = 0.6f) else shadow

    val optionButtonShape = RoundedCornerShape(12.dp)
    // This holds the target vertical offset in dp, not a flag: 0.dp means released and 4.dp means
    // pressed.
    var isPressed by remember { mutableStateOf(value = 0.dp) }

    // Size in pixels for the ACTION_MOVE bounds check. It stays zero until the first layout pass.
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }

    // Slides the button between 0 and 4 dp over 100 ms. The 4 dp press depth equals the shadow's
    // offset, so a pressed button sits exactly over its shadow.
    val dpSize by animateDpAsState(
        targetValue = isPressed, animationSpec = tween(
            durationMillis = 100
        ),
        label = ""
    )
    Box(
        Modifier.run {
            //Main Button Surface
            modifier
                .fillMaxWidth()
                .height(48.dp)
                .width(48.dp)
                .onGloballyPositioned { buttonSize = it.size }
        }
    ) {
        // Shadow below the button
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .width(48.dp)
                .offset(
                    y = 4.dp
                )
                .clip(optionButtonShape)
                .background(shadowButtonColor),
        )
        // With enabled = false the Button takes no input itself, so taps reach onClick only
        // through the ACTION_UP branch below.
        Button(
            onClick = {
                if (!isDisabled) {
                    onClick(text)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .offset(
                    y = dpSize
                )
                // Moves the button down while pressed and clicks on release
                .pointerInteropFilter {
                    if (!isDisabled) {
                        when (it.action) {
                            MotionEvent.ACTION_DOWN -> {
                                isPressed = 4.dp
                            }

                            MotionEvent.ACTION_UP -> {
                                isPressed = 0.dp
                                onClick(text)
                            }

                            // Dragging outside the measured bounds lifts the button back to rest.
                            // Both ends are inclusive, so x = width still counts as inside.
                            MotionEvent.ACTION_MOVE -> {
                                val isInside =
                                    (it.x.toInt() in 0..buttonSize.width) && (it.y.toInt() in 0..buttonSize.height)
                                if (!isInside) {
                                    isPressed = 0.dp
                                } else return@pointerInteropFilter true
                            }

                            MotionEvent.ACTION_CANCEL -> {
                                isPressed = 0.dp
                            }
                        }
                    }
                    // Every event is consumed, even when disabled, so touches never pass to views
                    // underneath.
                    true
                },
            enabled = false,
            shape = optionButtonShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = mainButtonColor,
                contentColor = expected
            ),
            contentPadding = PaddingValues(
                horizontal = 0.dp,
                vertical = 10.dp
            )
        ) {
            Text(
                text = text.uppercase(),
                color = if(isDarkTheme) Color.White else expected,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
