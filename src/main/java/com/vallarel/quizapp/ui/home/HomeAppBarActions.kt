/*
 * Draws the home app bar's action icons: cash-outs, an optional premium button, leaderboard,
 * favorites and account. The class is called like a composable function, and each button only
 * forwards its click to a callback passed into the constructor, so it keeps no state of its own.
 * The dark-theme flag picks fixed tint colors for the cash-out and premium icons.
 */
package com.vallarel.quizapp.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R

class HomeAppBarActions(
    private val navigateToCashOuts: () -> Unit,
    private val inAppPurchase: Boolean,
    private val openPremiumDialog: () -> Unit,
    private val navigateToLeaderboard: () -> Unit,
    private val navigateToFavorites: () -> Unit,
    private val navigateToAccount: () -> Unit,
    private val isDarkTheme: Boolean,
    private val iconTint: Color
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = { navigateToCashOuts() }) {
            Icon(
                Icons.Default.CardGiftcard,
                stringResource(R.string.cashouts),
                tint = if (isDarkTheme) Color(0xFF86D293) else Color.Blue
            )
        }
        // The premium button is emitted only when inAppPurchase is true; otherwise the bar shows
        // four icons.
        if (inAppPurchase) {
            IconButton(onClick = { openPremiumDialog() }) {
                Icon(
                    Icons.Default.WorkspacePremium,
                    stringResource(R.string.premium),
                    tint = Color(if (isDarkTheme) 0xFFCDC1FF else 0xFF624E88)
                )
            }
        }
        // Leaderboard and favorites reuse prebuilt icon contents from ComposableSingletonsHome.
        IconButton(onClick = { navigateToLeaderboard() }, content = ComposableSingletonsHome.leaderboardIcon)
        IconButton(onClick = { navigateToFavorites() }, content = ComposableSingletonsHome.favoritesIcon)
        // The account icon takes the caller's iconTint instead of a color chosen from the theme
        // flag.
        IconButton(onClick = { navigateToAccount() }) {
            Icon(
                Icons.Default.AccountCircle,
                stringResource(R.string.cd_account),
                tint = iconTint
            )
        }
    }
}
