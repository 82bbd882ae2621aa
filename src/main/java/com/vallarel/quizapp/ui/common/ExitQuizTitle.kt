/*
 * Renders the exit_quiz_title string as a titleSmall heading in the theme's on-surface color,
 * invoked as a call on the object itself.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R

object ExitQuizTitle {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.exit_quiz_title),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleSmall
        )
    }
}
