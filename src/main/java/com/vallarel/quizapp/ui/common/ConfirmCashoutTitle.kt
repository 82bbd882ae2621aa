/*
 * Renders the confirm_cashout_title string in on-surface color with the titleSmall style, larger
 * than the labelSmall description text.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R

object ConfirmCashoutTitle {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.confirm_cashout_title),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleSmall
        )
    }
}
