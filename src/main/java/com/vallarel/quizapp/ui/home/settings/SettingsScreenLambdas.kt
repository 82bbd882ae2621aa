/*
 * Holds one prebuilt composable lambda that draws a back-arrow icon; as a @JvmField value in an
 * object, every caller gets the same lambda instance.
 */
package com.vallarel.quizapp.ui.home.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R

object SettingsScreenLambdas {
    @JvmField
    val backIcon =
        @Composable {
            // The arrow is auto-mirrored, so it flips in right-to-left layouts; its label comes
            // from string resources and its tint follows the theme's onSurface colour.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.cd_back),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
}
