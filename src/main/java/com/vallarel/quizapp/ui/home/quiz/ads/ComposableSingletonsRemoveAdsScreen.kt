package com.vallarel.quizapp.ui.home.quiz.ads

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R

/**
 * Holds the close [Icon] lambda of the remove-ads screen as a singleton instead of a fresh
 * closure allocated on every recomposition.
 */
@Suppress("ClassName", "UnusedReceiverParameter")
object ComposableSingletonsRemoveAdsScreen {
    /**
     * Built once at class init, so recompositions reuse this same lambda instance rather than
     * creating a new one.
     */
    internal val closeIcon: @Composable () -> Unit =
        @Composable {
            // The description text comes from resources, so it follows the device locale.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.cd_back),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
}
