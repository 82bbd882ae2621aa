/*
 * Renders the shared "no" string in on-surface color; being a RowScope extension, it can only be
 * called inside a row-like scope.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R

object SignOutNoLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(R.string.no),
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
