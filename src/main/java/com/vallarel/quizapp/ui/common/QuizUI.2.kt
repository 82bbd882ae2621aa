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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.ui.common.latex.LatexToSvgView

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OptionTextAreaMultipleChoice1(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean = false,
    isCorrect: Boolean? = null,
    isDisabled: Boolean = false,
    onClick: () -> Unit,
    isDarkTheme: Boolean,
    isLatex: Boolean = false
) {
    val unselectedTextColor = if (isDisabled) Color.LightGray else Color.Gray
    val optionBackgroundColor = if (isDisabled) Color.LightGray.copy(alpha = 0.4f) else Color.White
    val unselectedBorderColor = if (isDisabled) Color.Transparent else Color.LightGray.copy(alpha = 0.2f)

    var optionTextColor: Color = Color.White
    // A null isCorrect gets the red shades, like false. These colours only show while selected,
    // because the background is replaced below otherwise.
    var optionTextSelectedBackgroundColor: Color = if (isCorrect == true) Color(0xFF4CAF50) else Color(0xFFF44336)
    var optionTextSelectedBorderColor: Color = if (isCorrect == true) Color(0xFF388E3C) else Color(0xFFD32F2F)

    if(!isSelected){
        optionTextSelectedBackgroundColor = if (isDarkTheme) Color.DarkGray.copy(alpha = 0.4f) else optionBackgroundColor
    }

    if(!isSelected){
        optionTextColor = unselectedTextColor
    }

    // This colour fills the shadow box. A selected option uses the darker green or red border
    // shade.
    val backgroundColor = when {
        isSelected -> optionTextSelectedBorderColor
        isDarkTheme -> Color.LightGray.copy(alpha = 0.6f)
        else -> unselectedBorderColor
    }

    val animatedOffsetY = remember { mutableStateOf(0.dp) }
    // Holds the whole measured size in pixels, not just the height. The move check reads both
    // width and height.
    val textHeightPx = remember { mutableStateOf(IntSize.Zero) }

    // Eases between 0.dp and 4.dp over 100 ms whenever the target changes.
    val offsetY by animateDpAsState(
        targetValue = animatedOffsetY.value,
        animationSpec = tween(durationMillis = 100),
        label = ""
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .onGloballyPositioned { textHeightPx.value = it.size },

    ) {
        // Backgound (shadow)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .offset(y = 4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor)

        )

        Button(
            onClick = {
                if (!isDisabled) {
                    onClick()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .offset(y = offsetY)
                .pointerInteropFilter {

                    if (!isDisabled) when (it.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Sinking the face by 4.dp, the same as the shadow's offset, lines it
                            // up over the shadow while held.
                            animatedOffsetY.value = 4.dp
                        }
                        // Hit-testing uses the outer Box size captured in onGloballyPositioned,
                        // which shares the button's full width and 48.dp height before the press
                        // offset.
                        MotionEvent.ACTION_MOVE -> {
                            // Release the pressed state once the pointer leaves the button bounds
                            val isOutside =
                                it.x.toInt() < 0 || it.x.toInt() > textHeightPx.value.width ||
                                        it.y.toInt() < 0 || it.y.toInt() > textHeightPx.value.height

                            if (isOutside) {
                                animatedOffsetY.value = 0.dp
                            }
                        }
                        // CANCEL only restores the raised position; only UP triggers onClick.
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            animatedOffsetY.value = 0.dp

                            if (it.action == MotionEvent.ACTION_UP) {
                                onClick()
                            }
                        }
                    }
                    // Returning true claims every event of the gesture, even when disabled, so the
                    // release and cancel events for this pointer arrive here.
                    true
                },
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 10.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = optionTextSelectedBackgroundColor,
                contentColor = optionTextColor
            )
        ) {
            // Option Text
            if (isLatex) {
                // The LaTeX path ignores theme, selection and disabled state and always renders
                // gray.
                LatexToSvgView(
                    latex = text,
                    textColor = "gray",
                )
            } else {
                // Kotlin's uppercase() is locale-invariant, so the result does not depend on the
                // device language.
                val displayText = text.uppercase()
                Text(
                    text = displayText,
                    color = if (isDarkTheme) Color.White else optionTextColor,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
