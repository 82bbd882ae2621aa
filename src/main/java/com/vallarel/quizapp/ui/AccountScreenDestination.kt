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
      onBackPress = AccountScreenNavigateBack(appState),
      onLogOut = AccountScreenNavigateToWelcome(appState),
      openRewardHistory = AccountScreenOpenRewardHistory(appState),
      openPayoutsHistory = AccountScreenOpenPayoutsHistory(appState),
      openReferFriend = AccountScreenOpenReferFriend(appState),
      openMyAccountInformation = AccountScreenOpenMyAccountInformation(appState),
      openHelp = AccountScreenOpenHelp(appState, context),
      openPrivacyPolicy = AccountScreenOpenPrivacyPolicy(appState, context),
      openTermsOfUse = AccountScreenOpenTermsOfUse(appState, context),
      openLanguages = AccountScreenOpenLanguages(appState),
      openSettings = AccountScreenOpenSettings(appState))
  }
}
