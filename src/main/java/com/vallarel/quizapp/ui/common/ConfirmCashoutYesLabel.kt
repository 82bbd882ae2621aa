/*
 * Renders the shared "yes" string with no color set, so Text falls back to the content color
 * provided by its surroundings.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R

object ConfirmCashoutYesLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = stringResource(R.string.yes))
    }
}
