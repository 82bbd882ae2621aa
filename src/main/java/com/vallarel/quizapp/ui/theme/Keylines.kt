/*
 * Defines a shared 24 dp horizontal keyline for aligning layout content.
 */
package com.vallarel.quizapp.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val Keyline1: Dp = 24.dp
