/*
 * Holds ready-made composable lambdas for the home screen: an animated credit count label, the
 * leaderboard and favorites icons, and two HomeContent previews. Each is a val on a singleton
 * object, so it is built once and every caller gets the same lambda instance. None of them keeps
 * state of its own; what they draw comes from their argument, the Material theme or string
 * resources.
 */
package com.vallarel.quizapp.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Leaderboard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R

@Suppress("unused")
/**
 * Composable singletons created by the compiler when lambda expressions don't capture any arguments or
 * local variables.
 */
object ComposableSingletonsHome {
  /**
   * The receiver and parameter fit an AnimatedContent content slot, where targetState is the
   * credit count being shown. During a change from 95 to 100, each value is drawn as plain text in
   * the bodyMedium style and onSurface color.
   */
  internal val creditCountText: @Composable AnimatedContentScope.(Int) -> Unit = {
    targetState ->
    Text("$targetState", style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onSurface)
  }

  /**
   * The tint is a fixed ARGB color rather than a theme color, so the icon looks the same in light
   * and dark themes. The localized content description gives screen readers a label.
   */
  internal val leaderboardIcon: @Composable() () -> Unit = {
    Icon(imageVector = Icons.Filled.Leaderboard,
        contentDescription = stringResource(R.string.leaderboard), tint = Color(0xffff885b))
  }

  /**
   * Heart icon of the favorites button, announced as the liked quizzes.
   */
  internal val favoritesIcon: @Composable() () -> Unit = {
    Icon(imageVector = Icons.Filled.Favorite, contentDescription =
    stringResource(R.string.liked_quizzes), tint = Color.Red.copy(alpha = .87f))
  }

  /**
   * The two HomeContent previews as lambdas, light then dark; every callback is a no-op.
   */
  internal val homeContentLightPreview: @Composable() () -> Unit = {
    HomeContent(navigateToAccount = HomeNoOpLambda, navigateToCashOuts = HomeNoOpLambda,
        openPremiumDialog = HomeNoOpLambda, navigateToLeaderboard = HomeNoOpLambda,
        navigateToFavorites = HomeNoOpLambda, onPlayQuiz = {
    }, addRewardToUser = {
    }, addUnityRewardToUser = {
    }, currentCredits = 100, inAppPurchase = true, isDarkTheme = false)
  }

  /**
   * This differs from the light preview in three inputs: 5000 credits, inAppPurchase set to false
   * and the dark theme. Together the two previews cover both purchase states and both themes.
   */
  internal val homeContentDarkPreview: @Composable() () -> Unit = {
    HomeContent(navigateToAccount = HomeNoOpLambda, navigateToCashOuts = HomeNoOpLambda,
        openPremiumDialog = HomeNoOpLambda, navigateToLeaderboard = HomeNoOpLambda,
        navigateToFavorites = HomeNoOpLambda, onPlayQuiz = {
    }, addRewardToUser = {
    }, addUnityRewardToUser = {
    }, currentCredits = 5000, inAppPurchase = false, isDarkTheme = true)
  }
}
