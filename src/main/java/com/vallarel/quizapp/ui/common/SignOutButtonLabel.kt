/*
 * Renders the sign_out string with no explicit color, so it inherits the content color of the
 * enclosing RowScope caller.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R

object SignOutButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = stringResource(R.string.sign_out))
    }
}
