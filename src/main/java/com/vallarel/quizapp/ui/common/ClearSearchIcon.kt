/*
 * Supplies a composable lambda that draws a 20dp white clear icon, reading its accessibility
 * description from string resources when composed.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.R

@JvmField
internal val ClearSearchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Clear,
        contentDescription = stringResource(R.string.clear_search),
        modifier = Modifier.size(size = 20.dp),
        tint = Color.White,
    )
}
