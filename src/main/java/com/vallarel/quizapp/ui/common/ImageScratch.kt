/*
 * Builds a scratch card: the overlay image fills the canvas, each drag position adds a 50 px
 * circle to an accumulated path, and the base image is drawn clipped to that path. Path and drag
 * state are remembered per scratchKey, so a new key resets the card.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
fun ImageScratch(
    overlayImage: ImageBitmap,
    baseImage: ImageBitmap,
    isIntersect: Boolean = true,
    scratchKey: Any
) {
    val currentPath =
        remember(scratchKey) { mutableStateOf(DraggedPath(Path())) }
    // Null until the first drag, so nothing is revealed before scratching; reading it in the draw
    // block redraws the canvas on each move.
    val movedOffset = remember(scratchKey) { mutableStateOf<Offset?>(null) }
    // Intersect shows the base only inside scratched circles, Difference only outside them.
    val operation = if (isIntersect) ClipOp.Intersect else ClipOp.Difference

    Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
        Canvas(
            Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .fillMaxHeight()
                .clip(RoundedCornerShape(6.dp))
                .pointerInput(scratchKey) {
                    detectDragGestures(
                        onDrag = { change: PointerInputChange, _: Offset ->
                            movedOffset.value = change.position
                        }
                    )
                }
        ) {
            // Truncates the float size, e.g. 1079.6 becomes 1079; both images are stretched to
            // this size.
            val canvasSize = IntSize(width = size.width.toInt(), height = size.height.toInt())
            drawImage(
                image = overlayImage,
                dstSize = canvasSize
            )
            movedOffset.value?.let {
                // Radius is in pixels: a drag at (200, 300) adds a circle spanning x 150 to 250
                // and y 250 to 350.
                currentPath.value.path.addOval(Rect(center = it, radius = 50f))
            }
            clipPath(path = currentPath.value.path, clipOp = operation) {
                drawImage(
                    image = baseImage,
                    dstSize = canvasSize
                )
            }
        }
    }

}
