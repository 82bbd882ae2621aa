/*
 * Shape options that the shape drawers pass to drawCustomShape.
 */
package com.vallarel.quizapp.ui.common

enum class ShapeType {
    TRIANGLE, SQUARE, ROTATED_SQUARE, CIRCLE
}
