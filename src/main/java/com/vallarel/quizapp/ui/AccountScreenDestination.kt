package com.vallarel.quizapp.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.vallarel.quizapp.ui.home.account.AccountScreen

/**
 * Holds the app state and a Context. Every action is built from the app state; the help, privacy
 * policy and terms actions also take the Context for their page titles.
 */
internal class AccountScreenDestination(private val appState: QuizAppState,
                            private val context: Context
                            ) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    it: NavBackStackEntry,
  ) {
    // Each call creates new action objects, so no action keeps state between recompositions.
    AccountScreen(
      onBackPress = AccountScreenAction1(appState),
      onLogOut = AccountScreenAction2(appState),
      openRewardHistory = AccountScreenAction3(appState),
      openPayoutsHistory = AccountScreenAction4(appState),
      openReferFriend = AccountScreenAction5(appState),
      openMyAccountInformation = AccountScreenAction6(appState),
      openHelp = AccountScreenAction7(appState, context),
      openPrivacyPolicy = AccountScreenAction8(appState, context),
      openTermsOfUse = AccountScreenAction9(appState, context),
      openLanguages = AccountScreenAction10(appState),
      openSettings = AccountScreenAction11(appState))
  }
}
