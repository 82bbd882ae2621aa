/*
 * Wraps a chosen ShapeType as a draw lambda that applies drawCustomShape to the given DrawScope.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.ui.graphics.drawscope.DrawScope

internal class MultipleChoiceShapeDrawer(private val shape: ShapeType) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        canvas.drawCustomShape(shape)
    }
}
