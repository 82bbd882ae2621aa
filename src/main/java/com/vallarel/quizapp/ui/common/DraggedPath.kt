/*
 * Pairs a drawn Path with its stroke width, 18 by default.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.ui.graphics.Path

data class DraggedPath(val path: Path, val width: Float = 18f)
