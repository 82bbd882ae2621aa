/*
 * Composable content for a save button row, driven by the shared account view state. The State is
 * read inside the composable, so a change to isLoading recomposes it and swaps between a progress
 * spinner and the save label.
 */
package com.vallarel.quizapp.ui.home.account.info

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.R

/**
 * Save button content implementation.
 */
class SaveButtonContent(
    private val viewState: State<AccountViewState>
) {
    @Composable
    operator fun RowScope.invoke() {
        // While loading, a 24dp spinner with a 2dp stroke in the onPrimary colour replaces the
        // label.
        if (viewState.value.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp
            )
        } else {
            Text(text = stringResource(R.string.save))
        }
    }
}
