/*
 * Renders the confirm_cashout_description string as small label text; callers draw it by calling
 * the object like a function.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R

object ConfirmCashoutDescription {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.confirm_cashout_description),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            style = MaterialTheme.typography.labelSmall
        )
    }
}
