/*
 * Keeps the app's navigation controller together with an observable online flag. Each navigate
 * method builds a route string for a screen, encoding arguments where needed, and pushes it on the
 * controller. navigateToHome and navigateToWelcome also clear earlier entries from the back stack.
 * isOnline is read once when the object is built and changes only when refreshOnline is called, so
 * callers must call it to see connectivity changes.
 */
package com.vallarel.quizapp.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import java.net.URLEncoder

class QuizAppState(
    val navController: NavHostController,
    private val context: Context
) {

    /**
     * Backed by Compose state, so composables that read isOnline recompose when refreshOnline
     * assigns a different value; only this class can write it.
     */
    var isOnline by mutableStateOf(checkIfOnline())
        private set

    fun refreshOnline() {
        isOnline = checkIfOnline()
    }
    fun navigateToCashOutCategoryDetail(id: Int) {
        navController.navigate(Screen.CashOutDetail.createRoute(id))
    }
    fun navigateToQuizDetailScreen(id: Int) {
        navController.navigate(Screen.QuizDetailRoute.createRoute(id))
    }
    fun navigateToAccount() {
        navController.navigate(Screen.Account.route)
    }
    fun navigateToCashOuts() {
        navController.navigate(Screen.CashOutsList.route)
    }
    fun navigateToLeaderboard() {
        navController.navigate(Screen.Leaderboard.route)
    }
    fun navigateToFavorites() {
        navController.navigate(Screen.Favorites.route)
    }
    fun navigateToReferAFriend() {
        navController.navigate(Screen.ReferAFriend.route)
    }
    fun navigateToMyAccountInformation() {
        navController.navigate(Screen.MyAccountInformation.route)
    }
    fun navigateToLanguageScreen() {
        navController.navigate(Screen.LanguageChooseScreen.route)
    }
    fun navigateToSettingsScreen() {
        navController.navigate(Screen.SettingsScreenRoute.route)
    }
    fun navigateToRemoveAdScreen() {
        navController.navigate(Screen.RemoveAdsScreenRoute.route)
    }
    fun navigateToCashOutRequests() {
        navController.navigate(Screen.CashOutRequest.route)
    }
    fun navigateToRewardsHistory() {
        navController.navigate(Screen.RewardsHistory.route)
    }
    fun navigateToBuyMoreCreditsScreen() {
        navController.navigate(Screen.BuyMoreCreditsScreen.route)
    }
    fun navigateBack() {
        navController.popBackStack()
    }
    /**
     * Online means the active network reports internet capability and the system has validated it.
     * A missing ConnectivityManager, no active network or null capabilities all give false.
     */
    private fun checkIfOnline(): Boolean {
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    fun navigateToSignIn(email: String) {
        // Encoding keeps characters such as '/' or '?' in the email from breaking the route
        // pattern.
        val encodedEmail = URLEncoder.encode(email, "UTF-8")
        val route = Screen.SignIn.createRoute(encodedEmail)
        navController.navigate(route)
    }

    fun navigateToSignUp(email: String) {
        val encodedEmail = URLEncoder.encode(email, "UTF-8")
        val route = Screen.SignUp.createRoute(encodedEmail)
        navController.navigate(route)
    }
    // Uri.encode, as navigation decodes arguments with Uri.decode (URLEncoder's '+' would stay '+').
    fun navigateToWebView(url: String, title: String) {
        navController.navigate(Screen.WebView.createRoute(Uri.encode(url), Uri.encode(title)))
    }
    fun navigateToHome() {
        // Pops Splash and everything above it, so Back from Home cannot return to the splash
        // screen.
        navController.navigate(Screen.Home.route) {
            popUpTo(Screen.Splash.route) {
                inclusive = true
            }
        }
    }
    fun navigateToWelcome() {
        // Removes Home and everything above it, so Welcome does not sit on top of the earlier
        // screens.
        navController.navigate(Screen.Welcome.route) {
            popUpTo(Screen.Home.route) {
                inclusive = true
            }
        }
    }

    /**
     * Navigation happens only when the returned lambda is invoked, not when this method is called,
     * so it can be passed straight to a callback parameter.
     */
    fun navigateToUp(): () -> Unit = {
        navController.navigateUp()
    }
}
