/*
 * Draws a clickable button as two stacked rounded rectangles, with a face in normalColor above a
 * strip in pressedColor, and shows an optional icon and a bold label over them. The pressed state
 * from the shared interaction source drives both the drawing and the label's vertical offset, so
 * the face and label sink together while the button is held.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Raised button whose face sinks onto its shadow while pressed.
 *
 * @param text label shown on the button
 * @param onClick called when the button is clicked
 * @param style colors, sizes and optional icon of the button
 * @param modifier modifier applied to the button
 */
@Composable
fun DuolingoButton(
    text: String,
    onClick: () -> Unit,
    style: DuolingoButtonStyle = DuolingoButtonStyle(),
    modifier: Modifier = Modifier,
) {
    // Remembered so that clickable and the pressed-state collector share one source across
    // recompositions, and presses reported by clickable reach isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    // Indication is null below, so this sinking effect is the only visual press feedback.
    val isPressed by interactionSource.collectIsPressedAsState()

    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .drawWithCache {
                // The full-size pressedColor rectangle is drawn first as the base, and the shorter
                // face is drawn over it, leaving a strip of height offset at the bottom.
                onDrawBehind {
                    // pressed color
                    drawRoundRect(
                        color = style.pressedColor,
                        size = Size(size.width, size.height),
                        cornerRadius = CornerRadius(style.cornerRadius.toPx(), style.cornerRadius.toPx()),
                    )
                    // While pressed the face is skipped, so only the full pressedColor rectangle
                    // shows and the button looks pushed down.
                    if (!isPressed) {
                        // normal color
                        drawRoundRect(
                            color = style.normalColor,
                            size = Size(size.width, size.height - style.offset.toPx()),
                            cornerRadius = CornerRadius(style.cornerRadius.toPx(), style.cornerRadius.toPx()),
                        )
                    }
                }
            },
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = style.horizontalPadding, vertical = style.verticalPadding)
                .align(Alignment.Center)
                .offset(
                    x = 0.dp,
                    y = if (isPressed) 0.dp else -(style.offset / 2),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and its 8dp gap appear only when an icon is set; otherwise the row holds
            // just the label.
            if (style.customIcon != null) {
                style.customIcon.invoke()
                Spacer(modifier = Modifier.width(8.dp))
            }

            Text(
                text = text,
                color = style.textColor,
                fontSize = style.fontSize,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
