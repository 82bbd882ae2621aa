package com.vallarel.quizapp.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.vallarel.quizapp.ui.home.account.AccountScreen

/**
 * Holds the app state and a Context. The privacy policy, share-the-app and languages actions are
 * built from the Context, and every other action from the app state.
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
      onNavigateToBuyMoreCredits = AccountScreenAction1(appState),
      onNavigateToReferFriend = AccountScreenAction2(appState),
      onNavigateToMyAccountInfo = AccountScreenAction3(appState),
      onNavigateToResetPassword = AccountScreenAction4(appState),
      onNavigateToChangePassword = AccountScreenAction5(appState),
      onNavigateToTermsAndConditions = AccountScreenAction6(appState),
      onNavigateToPrivacyPolicy = AccountScreenAction7(context),
      onNavigateToShareTheApp = AccountScreenAction8(context),
      onNavigateToLanguages = AccountScreenAction9(context),
      onNavigateToSignOutConfirmation = AccountScreenAction10(appState),
      onNavigateToPinChange = AccountScreenAction11(appState))
  }
}
