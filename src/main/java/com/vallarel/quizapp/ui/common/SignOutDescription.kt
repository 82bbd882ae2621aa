/*
 * Renders the sign_out_description string as small label text, called like a function through the
 * object's invoke operator.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R

object SignOutDescription {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.sign_out_description),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            style = MaterialTheme.typography.labelSmall
        )
    }
}
