/*
 * Draws a circular loading spinner centered in its parent Box by adding center alignment after the
 * caller's modifier, so caller sizing and padding still apply.
 */
package com.vallarel.quizapp.ui.base

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 親の Box の中央に表示される [CircularProgressIndicator] です。
 */
@Composable
fun BoxScope.CenteredCircularProgressIndicator(
    modifier: Modifier = Modifier,
) {
    CircularProgressIndicator(modifier = modifier.align(Alignment.Center))
}
