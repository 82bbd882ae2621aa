/*
 * Renders the cancel string in on-surface color; it must be invoked inside a RowScope, such as a
 * Material3 Button's content.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R

object ExitQuizCancelLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(R.string.cancel),
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
