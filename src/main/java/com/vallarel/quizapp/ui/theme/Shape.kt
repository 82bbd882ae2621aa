/*
 * Sets the app's Material 3 corner shapes.
 */
package com.vallarel.quizapp.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/**
 * Medium, large and extraLarge keep their Material 3 default values.
 */
val Shapes = Shapes(
    extraSmall = RoundedCornerShape(4.dp),
    small = RoundedCornerShape(12.dp),
)
