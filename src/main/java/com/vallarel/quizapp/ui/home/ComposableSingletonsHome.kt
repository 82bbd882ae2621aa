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

/**
 * Holding each lambda in a single object lets every call site share one instance instead of
 * allocating a new lambda per recomposition.
 */
@Suppress("unused")
/**
 * Composable singletons created by the compiler when lambda expressions don't capture any arguments or
 * local variables.
 */
object ComposableSingletonsHome {
  /**
   * Renders the animated target value as plain text, so a changing count animates between its old
   * and new number.
   */
  internal val lambda1: @Composable AnimatedContentScope.(Int) -> Unit = {
    targetState ->
    Text("$targetState", style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onSurface)
  }

  internal val lambda2: @Composable() () -> Unit = {
    Icon(imageVector = Icons.Filled.Leaderboard,
        contentDescription = stringResource(R.string.leaderboard), tint = Color(0xffff885b))
  }

  /**
   * Reuses the leaderboard string as its content description, so screen readers announce this
   * heart icon as the leaderboard.
   */
  internal val lambda3: @Composable() () -> Unit = {
    Icon(imageVector = Icons.Filled.Favorite, contentDescription =
    stringResource(R.string.leaderboard), tint = Color.Red.copy(alpha = .87f))
  }

  /**
   * Both HomeContent lambdas differ only in isRewardedAdLoaded, giving desktop-mode layouts with
   * and without a loaded rewarded ad; every callback is a no-op.
   */
  internal val lambda4: @Composable() () -> Unit = {
    HomeContent(onNeedGuide = {
    }, onNeedProfile = {
    }, onNeedQuizOverview = {
    }, onNeedHome = {

    }, onNeedLearn = {

    }, onNeedLearnRefine = {
    }, onNeedWordQuiz = {
    }, onNeedModule = {
    }, topPadding = 100, isDesktopMode = true, isRewardedAdLoaded = false)
  }

  internal val lambda5: @Composable() () -> Unit = {
    HomeContent(onNeedGuide = {
    }, onNeedProfile = {
    }, onNeedQuizOverview = {
    }, onNeedHome = {

    }, onNeedLearn = {

    }, onNeedLearnRefine = {
    }, onNeedWordQuiz = {
    }, onNeedModule = {
    }, topPadding = 100, isDesktopMode = true, isRewardedAdLoaded = true)
  }
}
