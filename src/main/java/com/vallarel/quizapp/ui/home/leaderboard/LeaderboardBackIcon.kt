/*
 * Shows a back arrow that the AutoMirrored icon set flips for right-to-left layouts, with a
 * localized content description and the theme's onSurface tint.
 */
package com.vallarel.quizapp.ui.home.leaderboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R

@Composable
fun LeaderboardBackIcon() {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.cd_back),
        tint = MaterialTheme.colorScheme.onSurface
    )
}
