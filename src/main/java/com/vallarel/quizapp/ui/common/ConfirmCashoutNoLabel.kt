/*
 * Renders the shared "no" string in the theme's on-surface color.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R

object ConfirmCashoutNoLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(R.string.no),
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
