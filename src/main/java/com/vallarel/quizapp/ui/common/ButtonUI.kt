/*
 * Buttons that look like a raised 3D slab, built with Compose. Most variants stack a solid shadow
 * slab drawn 4dp low under a face of the same size. Pressing animates the face down onto the slab,
 * and the gradient variant shrinks instead. Each one keeps a remembered target value that raw
 * MotionEvents change through pointerInteropFilter, lets animate*AsState ease toward it over 100
 * ms, and calls onClick on ACTION_UP. The file-level opt-in is needed because pointerInteropFilter
 * is an experimental Compose UI API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.vallarel.quizapp.ui.common

import android.view.MotionEvent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * Full-width labelled button whose 40dp face sits on a 4dp-lower shadow slab. The face offset is
 * driven by touch and animated, and isDisabled swaps in a greyed palette and suppresses onClick.
 */
@Composable
fun CustomAnimatedButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    shadowColor: Color,
    textColor: Color,
    onClick: () -> Unit,
    isDisabled: Boolean = false,
    isLoading: Boolean = false
) {
    // Target offset for the face: 0.dp at rest, 4.dp while pressed; animatedOffsetY eases toward
    // it.
    var animatedY by remember { mutableStateOf(0.dp) }
    // Pixel size of the outer Box, filled in after layout; it stays IntSize.Zero until the first
    // layout pass.
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }

    // These three values are only read under isDisabled, so a disabled button shows LightGray
    // text, a LightGray face at 40% alpha and a transparent (hidden) shadow.
    val disabledTextColor = if (isDisabled) Color.LightGray else Color.Gray
    val disabledButtonColor = if (isDisabled) Color.LightGray.copy(alpha = 0.4f) else Color.White
    val disbledShadowColor = if (isDisabled) Color.Transparent else Color.LightGray.copy(alpha = 0.2f)

    // Each change to animatedY starts a 100 ms tween from the current value, so a quick tap still
    // plays down and then up.
    val animatedOffsetY by animateDpAsState(
        targetValue = animatedY,
        animationSpec = tween(durationMillis = 100),
        label = ""
    )

    val cornerRadius = 12.dp

    val shape = RoundedCornerShape(cornerRadius)

    // 52dp - 8dp = 44dp, which is the 40dp face plus the 4dp that the shadow slab is shifted down;
    // the slab's bottom edge sits exactly on the Box's bottom edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp - 8.dp)
            .onGloballyPositioned {
                // The out-of-bounds test during drags uses this size, so it covers the full 44dp,
                // not just the 40dp face.
                buttonSize = it.size
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Shadow layer
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .offset(y = 4.dp)
                .clip(RoundedCornerShape(cornerRadius))
                .background(if (isDisabled)disbledShadowColor else shadowColor)
        )

        // Main button layer
        Button(
            onClick = { if (!isDisabled) onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .offset(y = animatedOffsetY)
                .pointerInteropFilter {
                    // Returning true below consumes every event, so this handler alone decides the
                    // press look and when onClick runs.
                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Moving the face 4dp, the same as the slab's offset, lays it exactly
                            // over the shadow, so the slab disappears while pressed.
                            animatedY = 4.dp // push down
                        }

                        // Dragging outside only lifts the face; nothing in this branch presses it
                        // again when the pointer returns, because only ACTION_DOWN sets 4.dp.
                        MotionEvent.ACTION_MOVE -> {
                            val x = it.x.toInt()
                            val y = it.y.toInt()
                            // Coordinates and buttonSize are both pixels; with a 44dp Box, a point
                            // up to 4dp below the face's bottom still counts as inside.
                            if (x < 0 || x > buttonSize.width || y < 0 || y > buttonSize.height) {
                                animatedY = 0.dp // restore position
                            }
                        }

                        // CANCEL restores the face without a click; UP restores it and fires
                        // onClick unless disabled, whether or not the pointer was dragged out
                        // first.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            animatedY = 0.dp // bounce back up
                            if (it.action == MotionEvent.ACTION_UP && !isDisabled) onClick()
                        }
                    }
                    // Disabled buttons also still animate the press, because the when above does
                    // not check isDisabled; only the onClick calls do.
                    true
                },
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (isDisabled) disabledButtonColor else backgroundColor, // background color
                contentColor = if (isDisabled) disabledTextColor else textColor // font color
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp)
        ) {
            // While loading, the spinner replaces the label. The face still reacts to touch, and
            // onClick fires on release unless the button is disabled.
            if (isLoading) CircularProgressIndicator(modifier = Modifier.size(24.dp)) else
                Text(
                    text = text.uppercase(), // Explicitly set the text
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                        .copy(color = if (isDisabled) disabledTextColor else textColor),
                )
        }
    }
}

/**
 * Same slab-and-face button as CustomAnimatedButton, with tighter 6dp corners; the sizes, colours,
 * touch handling and loading behaviour are the same.
 */
@Composable
fun CustomAnimatedButton1(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    shadowColor: Color,
    textColor: Color,
    onClick: () -> Unit,
    isDisabled: Boolean = false,
    isLoading: Boolean = false
) {
    var animatedY by remember { mutableStateOf(0.dp) }
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }

    val disabledTextColor = if (isDisabled) Color.LightGray else Color.Gray
    val disabledBackgroundColor = if (isDisabled) Color.LightGray.copy(alpha = 0.4f) else Color.White
    val disabledShadowColor = if (isDisabled) Color.Transparent else Color.LightGray.copy(alpha = 0.2f)

    val animatedOffsetY by animateDpAsState(
        targetValue = animatedY,
        animationSpec = tween(durationMillis = 100),
        label = ""
    )

    // Used both for the face shape and for clipping the shadow slab, so the two outlines line up.
    val cornerRadius = 6.dp

    val shape = RoundedCornerShape(cornerRadius)

    // 48dp - 4dp = 44dp, the same total as the other variant: a 40dp face plus the slab's 4dp
    // drop.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp - 4.dp) // Height accounts for shadow layer offset
            .onGloballyPositioned { buttonSize = it.size },
        contentAlignment = Alignment.TopStart
    ) {
        // Shadow layer
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp) // Matches main button height
                .offset(y = 4.dp) // Shadow position
                .clip(RoundedCornerShape(cornerRadius))
                .background(if (isDisabled) disabledShadowColor else shadowColor)
        )

        // Main button layer
        Button(
            onClick = { if (!isDisabled) onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp) // Matches shadow height
                .offset(y = animatedOffsetY)
                .pointerInteropFilter {
                    // Press lowers the face 4dp onto the slab, dragging past the measured Box
                    // lifts it, and release or cancel lifts it; only UP on an enabled button calls
                    // onClick.
                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> {
                            animatedY = 4.dp // Press down
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val x = it.x.toInt()
                            val y = it.y.toInt()
                            if (x < 0 || x > buttonSize.width || y < 0 || y > buttonSize.height) {
                                animatedY = 0.dp // Reset position
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            animatedY = 0.dp // Bounce back
                            if (it.action == MotionEvent.ACTION_UP && !isDisabled) onClick()
                        }
                    }
                    true
                },
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (isDisabled) disabledBackgroundColor else backgroundColor,
                contentColor = if (isDisabled) disabledTextColor else textColor
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp)
        ) {
            // A 24dp spinner fits inside the 40dp face with its 8dp vertical padding (40 - 2*8 =
            // 24).
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                Text(
                    text = text.uppercase(),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                        .copy(color = if (isDisabled) disabledTextColor else textColor)
                )
            }
        }
    }
}

/**
 * Gradient-filled button showing an optional icon and/or label; it gives press feedback by
 * shrinking to 95% rather than sliding onto a shadow slab. It needs at least two gradientColors,
 * because Brush.horizontalGradient without colour stops rejects a shorter list.
 */
@Composable
fun CustomAnimatedGradientButton1(
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: ImageVector? = null,
    gradientColors: List<Color>, // List of gradient colors
    textColor: Color,
    onClick: () -> Unit,
    isDisabled: Boolean = false,
    isLoading: Boolean = false
) {
    // Target scale: 1f at rest, 0.95f while pressed; animatedScale eases to it over 100 ms.
    var scale by remember { mutableFloatStateOf(1f) } // Scale for press animation
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }
    // Scale is applied to the outer Box, so the elevation shadow and the gradient shrink together
    // with the content.
    val animatedScale by animateFloatAsState(
        targetValue = scale,
        animationSpec = tween(durationMillis = 100),
        label = ""
    )

    val shape = RoundedCornerShape(12.dp)

    // The shadow is drawn before the clip, so the 8dp elevation shadow follows the rounded
    // outline, while the later clip keeps the gradient and the ripple inside the 12dp corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .scale(animatedScale) // Apply scale animation
            .shadow(elevation = 8.dp, shape = RoundedCornerShape(12.dp), clip = false)
            .clip(RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The container colour is transparent and the padding is zero so that the inner gradient
        // Box covers the whole button face.
        Button(
            onClick = { if (!isDisabled) onClick() },
            modifier = Modifier
                .fillMaxSize()
                .pointerInteropFilter {
                    // When disabled, events are still consumed (true below) but ignored, so there
                    // is no shrink and no click. There is no ACTION_MOVE branch, so dragging away
                    // keeps the button shrunk until release or cancel.
                    if (!isDisabled) {
                        when (it.action) {
                            // Example: on a 48dp-tall button, 0.95 scales the visible height to
                            // about 45.6dp around the centre.
                            MotionEvent.ACTION_DOWN -> scale = 0.95f
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                scale = 1f
                                if (it.action == MotionEvent.ACTION_UP) onClick()
                            }
                        }
                    }
                    // Consuming every event leaves this filter in charge of both the press
                    // animation and the onClick call.
                    true
                },
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent, // Let gradient handle background
                contentColor = textColor
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // fillMaxSize plus zero content padding makes the horizontal gradient span the full
            // face from left to right.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = gradientColors
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // While loading, the spinner is tinted with textColor so it stays readable on the
                // gradient.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = textColor
                    )
                } else {
                    // With both text and icon null the Row is empty and the button shows only the
                    // gradient.
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (icon != null) {
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = textColor
                            )
                        }
                        // The 8dp gap is added only when both parts are present, so a lone icon or
                        // a lone label stays centred.
                        if (text != null && icon != null) {
                            Spacer(Modifier.width(8.dp)) // Space between icon and text
                        }
                        if (text != null) {
                            Text(
                                text = text.uppercase(),
                                style = MaterialTheme.typography.bodyMedium.copy(color = textColor),
                                fontWeight = FontWeight.Bold,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
    }
}
/**
 * Square icon-only button of side size; it sits on a same-size shadow slab shifted down by
 * shadowHeight and has no disabled or loading state.
 */
@Composable
fun CustomSquareButton(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    contentDescription: String,
    backgroundColor: Color,
    shadowColor: Color,
    iconColor: Color,
    size: Dp,
    onClick: () -> Unit
) {
    var animatedY by remember { mutableStateOf(0.dp) } // Animated Y offset
    // Holds the outer Box's pixel size, which is (size + 4dp) on both axes, because the modifier
    // sizes both sides with one value.
    var buttonSize by remember { mutableStateOf(IntSize.Zero) } // Button size for pointer events

    val animatedOffsetY by animateDpAsState(
        targetValue = animatedY,
        animationSpec = tween(durationMillis = 100),
        label = ""
    )

    // Both the slab's downward shift and the pressed face's travel use this value, so a pressed
    // face exactly covers the slab.
    val shadowHeight = 4.dp // Shadow effect height
    val cornerRadius = 12.dp // Rounded corners
    val shape = RoundedCornerShape(cornerRadius)

    // Example: size = 48.dp gives a 52dp by 52dp box, with the face at rows 0–48dp and the slab at
    // rows 4–52dp.
    Box(
        modifier = modifier
            .size(size + shadowHeight) // Account for shadow
            .onGloballyPositioned { buttonSize = it.size },
        contentAlignment = Alignment.TopStart
    ) {
        // Shadow layer
        Box(
            modifier = Modifier
                .size(size)
                .offset(y = shadowHeight)
                .clip(RoundedCornerShape(cornerRadius))
                .background(shadowColor)
        )

        // Main button layer
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .size(size)
                .offset(y = animatedOffsetY)
                .pointerInteropFilter {
                    // The pressed offset equals shadowHeight rather than a fixed 4.dp, so the two
                    // stay in step if shadowHeight changes.
                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> animatedY = shadowHeight
                        MotionEvent.ACTION_MOVE -> {
                            val pointerX = it.x.toInt()
                            val pointerY = it.y.toInt()
                            // Pointer pixels are tested against the outer Box, which is
                            // shadowHeight larger than the face on each axis, so slightly past the
                            // right or bottom edge still counts as inside.
                            if (pointerX < 0 || pointerX > buttonSize.width ||
                                pointerY < 0 || pointerY > buttonSize.height
                            ) {
                                animatedY = 0.dp
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            animatedY = 0.dp
                            // onClick runs on every UP, even after a drag outside; CANCEL only
                            // lifts the face.
                            if (it.action == MotionEvent.ACTION_UP) onClick()
                        }
                    }
                    true
                },
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColor,
                contentColor = iconColor
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(24.dp),
                tint = iconColor
            )
        }
    }
}

/**
 * Rectangular text button with a caller-chosen height, width and corner radius, built with the
 * same slab-and-face press effect as CustomSquareButton.
 */
@Composable
fun CustomRectButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    contentDescription: String,
    backgroundColor: Color,
    shadowColor: Color,
    iconColor: Color,
    height: Dp,
    width: Dp,
    roundedCorners: Dp,
    onClick: () -> Unit
) {
    var animatedY by remember { mutableStateOf(0.dp) } // Animated Y offset
    var buttonSize by remember { mutableStateOf(IntSize.Zero) } // Button size for pointer events

    val animatedOffsetY by animateDpAsState(
        targetValue = animatedY,
        animationSpec = tween(durationMillis = 100),
        label = ""
    )

    // The shadow slab hangs this far below the face, and a pressed face moves by the same amount.
    val shadowHeight = 4.dp // Shadow effect height

    // Only the height grows by shadowHeight; the width stays the given width, so the slab and face
    // share the same horizontal extent.
    Box(
        modifier = modifier
            .height(height + shadowHeight) // Account for shadow
            .width(width)
            .onGloballyPositioned { buttonSize = it.size },
        contentAlignment = Alignment.TopStart
    ) {
        // Shadow layer
        Box(
            modifier = Modifier
                .height(height)
                .width(width)
                .offset(y = shadowHeight)
                .clip(RoundedCornerShape(roundedCorners))
                .background(shadowColor)
        )

        // Main button layer
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .height(height)
                .width(width)
                .offset(y = animatedOffsetY)
                .pointerInteropFilter {
                    // Same touch protocol as the square button: DOWN presses the face, MOVE
                    // outside the measured Box lifts it, and UP or CANCEL lifts it, with only UP
                    // calling onClick.
                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> animatedY = shadowHeight
                        MotionEvent.ACTION_MOVE -> {
                            val pointerX = it.x.toInt()
                            val pointerY = it.y.toInt()
                            if (pointerX < 0 || pointerX > buttonSize.width ||
                                pointerY < 0 || pointerY > buttonSize.height
                            ) {
                                animatedY = 0.dp
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            animatedY = 0.dp
                            if (it.action == MotionEvent.ACTION_UP) onClick()
                        }
                    }
                    true
                },
            shape = RoundedCornerShape(roundedCorners),
            colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColor,
                contentColor = iconColor
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // The label colour comes from textColor here, not from the button's contentColor, and
            // the text is shown in its original case, unlike the other variants, which uppercase
            // it.
            Text(
                text = text,
                color = textColor,
                maxLines = 1
            )
        }
    }
}

/**
 * Full-width slab-and-face button with a leading painter icon and an uppercased label; isDisabled
 * greys it out and blocks onClick but still plays the press animation.
 */
@Composable
fun CustomButtonWithIcon(
    modifier: Modifier = Modifier,
    text: String,
    iconPainter: Painter,
    backgroundColor : Color,
    shadowColor: Color,
    textColor : Color,
    iconColor: Color? = null,
    onClick: () -> Unit,
    isDisabled: Boolean = false
) {
    // Target face offset (0.dp or 4.dp) and measured outer size, used the same way as in
    // CustomAnimatedButton.
    var animatedY by remember { mutableStateOf(0.dp) }
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }

    // Read only under isDisabled, these give LightGray text, a translucent LightGray face and a
    // hidden shadow.
    val disabledTextColor = if (isDisabled) Color.LightGray else Color.Gray
    val disabledBackgroundColor = if (isDisabled) Color.LightGray.copy(alpha = 0.4f) else Color.White
    val disabledShadowColor = if (isDisabled) Color.Transparent else Color.LightGray.copy(alpha = 0.2f)

    // Eases the face toward animatedY over 100 ms on every press change.
    val animatedOffsetY by animateDpAsState(
        targetValue = animatedY,
        animationSpec = tween(durationMillis = 100),
        label = ""
    )

    // 44dp tall: the 40dp face plus the 4dp drop of the shadow slab beneath it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp - 8.dp)
            .onGloballyPositioned {
                buttonSize = it.size
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Shadow layer
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .offset(y = 4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(if (isDisabled) disabledShadowColor else shadowColor)
        )

        // Main button layer
        Button(
            onClick = { if (!isDisabled) onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .offset(y = animatedOffsetY)
                .pointerInteropFilter {
                    // Consumes all events: DOWN lowers the face 4dp onto the slab, MOVE outside
                    // the 44dp Box lifts it, and UP or CANCEL lifts it. onClick runs only on UP
                    // and only when enabled.
                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> {
                            animatedY = 4.dp
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val x = it.x.toInt()
                            val y = it.y.toInt()
                            if (x < 0 || x > buttonSize.width || y < 0 || y > buttonSize.height) {
                                animatedY = 0.dp
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            animatedY = 0.dp
                            if (it.action == MotionEvent.ACTION_UP && !isDisabled) onClick()
                        }
                    }
                    true
                },
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (isDisabled) disabledBackgroundColor else backgroundColor,
                contentColor = if (isDisabled) disabledTextColor else textColor
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp)
        ) {
            // Content is left-aligned rather than centred, because the Button has zero horizontal
            // padding and the Row fills the width.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null iconColor becomes Color.Unspecified, which draws the painter in its own
                // colours rather than tinting it; the 8dp start padding keeps the icon off the
                // rounded left edge.
                Icon(
                    painter = iconPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(24.dp),
                    tint = iconColor ?: Color.Unspecified
                )
                // Fixed 8dp gap between the icon and the label; the label follows directly after
                // it.
                Spacer(Modifier.width(8.dp))
                Text(
                    text = text.uppercase(),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                        .copy(color = if (isDisabled) disabledTextColor else textColor)
                )
            }
        }
    }
}
