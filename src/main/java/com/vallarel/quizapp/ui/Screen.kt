package com.vallarel.quizapp.ui

/**
 * The app's navigation routes. Arguments travel as query parameters, so an empty email still
 * matches its route.
 */
sealed class Screen(val route: String) {
    data object Splash : Screen("splash")
    data object Welcome : Screen("welcome")
    data object SignIn : Screen("sign_in?email={email}") {
        fun createRoute(encodedEmail: String) = "sign_in?email=$encodedEmail"
    }
    data object SignUp : Screen("sign_up?email={email}") {
        fun createRoute(encodedEmail: String) = "sign_up?email=$encodedEmail"
    }
    data object Home : Screen("home")
    data object CashOutDetail : Screen("cash_out_detail/{cashOutCategoryId}") {
        fun createRoute(id: Int) = "cash_out_detail/$id"
    }
    data object QuizDetailRoute : Screen("quiz_detail/{quizId}") {
        fun createRoute(id: Int) = "quiz_detail/$id"
    }
    data object WebView : Screen("web_view?url={url}&title={title}") {
        fun createRoute(encodedUrl: String, encodedTitle: String) = "web_view?url=$encodedUrl&title=$encodedTitle"
    }
    data object Account : Screen("account")
    data object CashOutsList : Screen("cash_outs")
    data object Leaderboard : Screen("leaderboard")
    data object Favorites : Screen("favorites")
    data object BuyMoreCreditsScreen : Screen("buy_more_credits")
    data object ReferAFriend : Screen("refer_a_friend")
    data object MyAccountInformation : Screen("my_account_information")
    data object LanguageChooseScreen : Screen("languages")
    data object SettingsScreenRoute : Screen("settings")
    data object RemoveAdsScreenRoute : Screen("remove_ads")
    data object CashOutRequest : Screen("cash_out_requests")
    data object RewardsHistory : Screen("rewards_history")
}
