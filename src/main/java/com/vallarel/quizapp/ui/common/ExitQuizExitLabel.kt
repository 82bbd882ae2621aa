/*
 * Renders the exit string with no explicit color, so it takes the content color supplied by the
 * enclosing RowScope caller.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R

object ExitQuizExitLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = stringResource(R.string.exit))
    }
}
