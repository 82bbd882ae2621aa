/*
 * Renders the sign_out string as a titleSmall heading, the same string SignOutButtonLabel shows,
 * in on-surface color.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R

object SignOutTitle {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.sign_out),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleSmall
        )
    }
}
