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
import androidx.compose.runtime.MutableFloatState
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
import com.vallarel.quizapp.ui.common.latex.LatexToSvgView
import java.util.Locale

@Composable
fun OptionTextAreaMultipleChoice3(
    modifier: Modifier = Modifier,
    text: String,
    isDisabled: Boolean = false,
    onClick: () -> Unit,
    normalBackgroundColor: Color,
    isLatex: Boolean = false,
) {
    val scale = remember { mutableFloatStateOf(1f) }
    val buttonSize = remember { mutableStateOf(IntSize.Zero) }
    // Initial alpha only; the touch handler overwrites it on press and release.
    val alpha = remember { mutableFloatStateOf(if (isDisabled) 0.6f else 1f) }
    // A disabled option pins the target to 1f, so it never shrinks; otherwise the scale follows
    // the press state over 100 ms.
    val animatedScale = animateFloatAsState(
        targetValue = if (isDisabled) 1f else readScale(scale),
        animationSpec = tween(100),
        label = ""
    )

    Box(
        modifier = modifier.scale((readAnimatedScale(animatedScale)))
    ) {
        val boxModifier = Modifier.fillMaxSize()
        // Keyed on isDisabled and onClick so the handler never calls a stale callback or ignores a
        // changed disabled flag.
        val onTouch = remember(isDisabled, onClick, alpha, scale, buttonSize) {
            { motionEvent: MotionEvent ->
                if (isDisabled) {
                    true // Consume the touch event
                } else {
                    when (motionEvent.action) {
                        // On press, dim to 0.6 and shrink to 0.95 together; both are restored on
                        // UP or CANCEL.
                        MotionEvent.ACTION_DOWN -> {
                            writeAlpha(alpha, 0.6f)
                            writeScale(scale,0.95f)
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val isWithinBounds =
                                motionEvent.x.toInt() in 0..readButtonSize(buttonSize).width &&
                                        motionEvent.y.toInt() in 0..readButtonSize(buttonSize).height
                            // Leaving the bounds restores the scale only; alpha stays dimmed until
                            // UP or CANCEL.
                            if (!isWithinBounds) {
                                writeScale(scale,1f)
                            }
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            writeAlpha(alpha, 1f)
                            writeScale(scale,1f)
                            // CANCEL resets the visuals without firing a click.
                            if (motionEvent.action == MotionEvent.ACTION_UP) {
                                onClick()
                            }
                        }
                    }
                    // Every touch event is consumed, so the click on touch comes from the UP
                    // branch above.
                    true
                }
            }
        }

        // Button still gets a guarded callback so a disabled option never fires through it.
        val onClickStable = remember(isDisabled, onClick) { { if (!isDisabled) onClick() } }
        Button(
            onClick = onClickStable,
            modifier = boxModifier
                .pointerInteropFilter(onTouchEvent = onTouch)
                .graphicsLayer(alpha = readAlpha(alpha)),
            shape = RoundedCornerShape(18.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = normalBackgroundColor,
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 10.dp)
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ){
                if (isLatex){
                    text.LatexToSvgView(
                        svgColor = "white",
                    )
                } else {
                    Text(
                        text = text.uppercase(Locale.ROOT),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontWeight =  FontWeight.ExtraBold,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
/**
 * Reading floatValue during composition makes the caller recompose when the scale changes.
 */
private fun readScale(state: MutableFloatState): Float = state.floatValue
