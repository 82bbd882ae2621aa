/*
 * Composable destination that shows the account information screen with two callbacks built on the
 * same app state. The back press calls its back navigation, and navigateToWelcome calls its
 * welcome navigation.
 */
package com.vallarel.quizapp.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.vallarel.quizapp.ui.home.account.info.MyAccountInformationScreen

internal class MyAccountInformationDestination(private val appState: QuizAppState
                            ) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    it: NavBackStackEntry,
  ) {
    MyAccountInformationScreen(
      onBackPress = MyAccountInfoNavigateBack(appState),
      navigateToWelcome = MyAccountInfoNavigateToWelcome(appState))
  }
}
