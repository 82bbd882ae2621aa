package com.vallarel.quizapp.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.vallarel.quizapp.ui.auth.signin.SignInRoute
import com.vallarel.quizapp.ui.auth.signup.SignUpRoute
import com.vallarel.quizapp.ui.home.Home
import com.vallarel.quizapp.ui.home.cashout.CashOutCategoryDetailScreen
import com.vallarel.quizapp.ui.home.cashout.requests.CashOutRequestScreen
import com.vallarel.quizapp.ui.home.languages.LanguagesScreen
import com.vallarel.quizapp.ui.home.quiz.ads.RemoveAdsScreen
import com.vallarel.quizapp.ui.home.quiz.play.QuizPlayScreen
import com.vallarel.quizapp.ui.home.reward.RewardHistoryScreen
import com.vallarel.quizapp.ui.home.settings.SettingsScreen
import com.vallarel.quizapp.ui.splash.SplashScreen
import com.vallarel.quizapp.ui.welcome.WelcomeRoute

// The destinations that QuizApp's NavHost composes, one per route. Inside a NavHost destination the
// view-model store owner is the destination's back-stack entry, which carries its arguments.

@Composable
private fun currentEntry(): NavBackStackEntry = LocalViewModelStoreOwner.current as NavBackStackEntry

@Composable
private fun routeArgument(name: String): String = currentEntry().arguments?.getString(name).orEmpty()

@Composable
fun splashContent(appState: QuizAppState) {
    SplashScreen(
        onNavigateToHome = AccountNavigateToHome(appState),
        onNavigateToWelcome = appState::navigateToWelcome
    )
}

@Composable
fun welcomeContent(
    googleSignInClient: GoogleSignInClient,
    facebookCallbackManager: CallbackManager,
    loginManager: LoginManager,
    appState: QuizAppState
) {
    WelcomeRoute(
        onNavigateToSignIn = { email -> AccountNavigateToSignIn(appState)(email.orEmpty()) },
        onNavigateToSignUp = { email -> AccountNavigateToSignUp(appState)(email.orEmpty()) },
        onSignInAsGuest = AccountNavigateToHome(appState),
        googleSignInClient = googleSignInClient,
        facebookCallbackManager = facebookCallbackManager,
        loginManager = loginManager
    )
}

@Composable
fun signInContent(appState: QuizAppState) {
    SignInRoute(
        email = routeArgument("email"),
        navigateToHome = AccountNavigateToHome(appState),
        onSignInAsGuest = AccountNavigateToHome(appState),
        onNavUp = appState.navigateToUp()
    )
}

@Composable
fun signUpContent(appState: QuizAppState) {
    SignUpRoute(
        email = routeArgument("email"),
        navigateToHome = AccountNavigateToHome(appState),
        onSignInAsGuest = AccountNavigateToHome(appState),
        onNavUp = appState.navigateToUp()
    )
}

@Composable
fun homeContent(navigateToAccountOrWelcome: MutableState<Boolean>, isDarkTheme: Boolean, appState: QuizAppState) {
    Home(
        navigateToAccount = { navigateToAccountOrWelcome.value = true },
        navigateToLeaderboard = appState::navigateToLeaderboard,
        navigateToFavorites = appState::navigateToFavorites,
        navigateToCashOuts = appState::navigateToCashOuts,
        onPlayQuiz = FavoritesQuizSelected(appState),
        isDarkTheme = isDarkTheme
    )
}

@Composable
fun cashOutDetailContent(appState: QuizAppState) {
    CashOutCategoryDetailScreen(
        categoryId = currentEntry().arguments?.getInt("cashOutCategoryId") ?: 0,
        onBackPress = appState::navigateBack,
        onSuccessBack = {}
    )
}

/**
 * After a quiz a non-pro user is shown the remove-ads screen in place of the quiz.
 */
@Composable
fun quizDetailContent(appState: QuizAppState, isPro: Boolean) {
    QuizPlayScreen(
        quizId = currentEntry().arguments?.getInt("quizId") ?: 0,
        onCloseQuiz = appState::navigateBack,
        // The play screen has already closed itself (onCloseQuiz) when it asks for this.
        onShowRemoveAdScreen = {
            if (!isPro) appState.navigateToRemoveAdScreen()
        }
    )
}

@Composable
fun webViewContent(appState: QuizAppState) {
    CustomWebView(url = routeArgument("url"), title = routeArgument("title"), onBackPress = appState::navigateBack)
}

@Composable
fun AnimatedContentScope.accountContent(appState: QuizAppState, context: Context) {
    AccountScreenDestination(appState, context)(this, currentEntry())
}

@Composable
fun AnimatedContentScope.cashOutsListContent(appState: QuizAppState) {
    CashOutsListDestination(appState)(this, currentEntry())
}

@Composable
fun AnimatedContentScope.leaderboardContent(appState: QuizAppState) {
    LeaderboardDestination(appState)(this, currentEntry())
}

@Composable
fun AnimatedContentScope.favoritesContent(appState: QuizAppState) {
    FavoritesDestination(appState)(this, currentEntry())
}

@Composable
fun AnimatedContentScope.buyMoreCreditsContent(appState: QuizAppState) {
    BuyMoreCreditsDestination(appState)(this, currentEntry())
}

@Composable
fun AnimatedContentScope.referAFriendContent(appState: QuizAppState) {
    ReferFriendDestination(appState)(this, currentEntry())
}

@Composable
fun AnimatedContentScope.myAccountInformationContent(appState: QuizAppState) {
    MyAccountInformationDestination(appState)(this, currentEntry())
}

@Composable
fun languageChooseContent(appState: QuizAppState) {
    LanguagesScreen(onBackPress = appState::navigateBack)
}

@Composable
fun settingsContent(appState: QuizAppState) {
    SettingsScreen(onBackPress = appState::navigateBack)
}

/**
 * Remove ads leads to the premium offer on Home.
 */
@Composable
fun removeAdsContent(appState: QuizAppState) {
    RemoveAdsScreen(onCloseScreen = appState::navigateBack, onClickRemoveAds = appState::navigateBack)
}

@Composable
fun cashOutRequestContent(appState: QuizAppState) {
    CashOutRequestScreen(onBackPress = appState::navigateBack)
}

@Composable
fun rewardsHistoryContent(appState: QuizAppState) {
    RewardHistoryScreen(onBackPress = appState::navigateBack)
}
