/*
 * Part of the stand-in server for the quiz app's backend (see Main.kt): the JSON shapes it reads
 * and writes.
 */
package com.vallarel.quizapp.stubserver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Wire shapes. Each reply class mirrors the app's model of the same name in
// src/main/java/com/vallarel/quizapp/data/models: same keys, same types, every key sent (the app
// decodes strictly). Request classes give every field a null default, so a missing key becomes a
// 422 with a message instead of a decoding failure.

@Serializable
data class AppSettings(
    @SerialName("help_url") val helpUrl: String,
    @SerialName("privacy_url") val privacyUrl: String,
    @SerialName("terms_url") val termsUrl: String,
    @SerialName("refer_friend_points") val referFriendPoints: Int,
    @SerialName("interstitial_ad_interval") val interstitialAdInterval: Int,
    @SerialName("banner_ads_id") val bannerAdsId: String,
    @SerialName("rewarded_ads_id") val rewardedAdsId: String,
    @SerialName("rewarded_ads_earn_more_credits_ads_id") val rewardedAdsEarnMoreCreditsAdsId: String,
    @SerialName("interstitial_ads_id") val interstitialAdsId: String,
    @SerialName("native_ads_id") val nativeAdsId: String,
    @SerialName("is_in_app_purchase_enabled") val isInAppPurchaseEnabled: Boolean,
    @SerialName("one_signal_app_id") val oneSignalAppId: String?,
    @SerialName("is_unity_ads_enabled") val isUnityAdsEnabled: Boolean,
    @SerialName("is_admob_ads_enabled") val isAdmobAdsEnabled: Boolean,
    @SerialName("unity_interstitial_ad_interval") val unityInterstitialAdInterval: Int?,
    @SerialName("unity_game_project_id") val unityGameProjectId: String?,
    @SerialName("unity_banner_ads_id") val unityBannerAdsId: String?,
    @SerialName("unity_rewarded_ads_id") val unityRewardedAdsId: String?,
    @SerialName("unity_interstitial_ads_id") val unityInterstitialAdsId: String?,
    @SerialName("unity_heart_reward_amount") val unityHeartRewardAmount: Int?,
    @SerialName("unity_credit_reward_amount") val unityCreditRewardAmount: Int?,
    @SerialName("auth_screen_type") val authScreenType: String?,
    @SerialName("quiz_play_screen_type") val quizPlayScreenType: String?,
)

@Serializable
data class Language(val id: Int, val code: String, val name: String, @SerialName("flag_image") val flagImage: String)

@Serializable
data class Hearts(
    @SerialName("fifty_fifty") val fiftyFifty: Int,
    @SerialName("time_extension") val timeExtension: Int,
    @SerialName("pass_question") val passQuestion: Int,
    @SerialName("magic_hint") val magicHint: Int,
)

@Serializable
data class User(
    val id: Int,
    val name: String,
    val firstName: String?,
    val lastName: String?,
    val email: String,
    val photo: String?,
    val currentCredits: Int?,
    val referralCode: String?,
    val totalReferredCount: Int?,
    val totalReferredEarnedPoints: Int?,
    val isPushNotificationAllowed: Boolean,
    val hearts: Hearts?,
)

@Serializable data class AuthResponse(val token: String, val user: User)
@Serializable data class RefreshTokenResponse(val token: String)
@Serializable data class MessageResponse(val message: String)
@Serializable data class EmailCheckResponse(val emailExists: Boolean)
@Serializable data class UpdateUserPreferenceResponse(val isPushNotificationAllowed: Boolean)
@Serializable data class CurrentCreditsResponse(val currentCredits: Int)
@Serializable data class HeartsResponse(val userId: Int, val hearts: Hearts, val message: String?)
@Serializable data class QuizCompletion(val quizId: Int, val allowMultiplePays: Boolean)
@Serializable data class RewardHistory(val id: Int, val sourceName: String, val amount: Int, val status: String, val createdAt: String)
@Serializable data class LikedQuizzesResponse(@SerialName("liked_quizzes") val likedQuizzes: List<Quiz>)
@Serializable data class Currency(val id: Int, val code: String, val name: String)

@Serializable
data class QuizCategory(
    val id: Int,
    val name: String,
    val description: String,
    val icon: String,
    @SerialName("quiz_count") val quizCount: Int,
    @SerialName("sub_categories") val subCategories: List<QuizCategory> = emptyList(),
)

@Serializable
data class Quiz(
    val id: Int,
    val title: String,
    @SerialName("short_description") val shortDescription: String,
    @SerialName("passing_score") val passingScore: Int,
    val category: Int,
    val duration: Int,
    @SerialName("quiz_image") val quizImage: String,
    @SerialName("is_rewarded") val isRewarded: Boolean,
    @SerialName("reward_credit") val rewardCredit: Int,
    @SerialName("needed_premium_credit") val neededPremiumCredit: Int,
    @SerialName("is_premium") val isPremium: Boolean,
    @SerialName("is_watch_ads") val isWatchAds: Boolean,
    @SerialName("earn_more_credits_button_enabled") val earnMoreCredits: Boolean,
    @SerialName("is_liked") val isLiked: Boolean,
)

@Serializable data class Option(val id: Int, val optionText: String, val isCorrect: Boolean)

@Serializable
data class Question(
    val id: Int,
    val questionText: String,
    val questionHint: String,
    val questionPoint: Int,
    val questionType: String,
    val questionImage: String?,
    val order: Int,
    val options: List<Option>,
)

@Serializable
data class QuizResponse(
    val id: Int,
    val title: String,
    val shortDescription: String?,
    val duration: Int?,
    val passingScore: Int?,
    val isRewarded: Boolean,
    val rewardCredit: Int?,
    val isPremium: Boolean,
    val neededPremiumCredit: Int?,
    val isWatchAds: Boolean,
    val earnMoreCreditsButtonEnabled: Boolean,
    val earnHeartWatchAds: Boolean,
    val allowMultiplePlays: Boolean,
    val questions: List<Question>,
    val category: String?,
)

@Serializable
data class LeaderboardItem(
    val id: Int,
    val name: String,
    @SerialName("profile_photo_path") val photo: String?,
    @SerialName("daily_points") val dailyPoints: Int?,
    @SerialName("weekly_points") val weeklyPoints: Int?,
    @SerialName("monthly_points") val monthlyPoints: Int?,
    @SerialName("lifetime_points") val lifetimePoints: Int?,
)

@Serializable
data class CashOutCategory(val id: Int, val name: String, val withdrawType: String, val backgroundColor: String, val imageSrc: String)

@Serializable
data class CashOut(
    val id: Int,
    val title: String,
    val points: Int,
    val price: Double,
    val cashOutCategory: CashOutCategory?,
    val currency: Currency?,
    val heartsAmount: Int,
    val heartType: String?,
)

@Serializable data class CashOutRequest(val id: Int, val cashOutTitle: String, val cashOutPrice: String, val status: String, val createdAt: String)
@Serializable data class CashOutRequestResponse(val id: Int, val status: String, @SerialName("user_id") val userId: Int)

@Serializable
data class MobilePackage(
    val id: Int,
    val name: String,
    val credits: Int,
    val price: String,
    val sku: String,
    @SerialName("package_image") val packageImage: String,
    val currency: String,
)

// ---- request bodies (keys as the app sends them; API-NOTES.md lists the ones whose model the app lacked)

@Serializable data class LoginRequest(val email: String? = null, val password: String? = null)

@Serializable
data class RegisterRequest(
    val name: String? = null,
    val email: String? = null,
    val password: String? = null,
    @SerialName("password_confirmation") val passwordConfirmation: String? = null,
    @SerialName("referral_code") val referralCode: String? = null,
)

@Serializable
data class UpdateProfileRequest(
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
)

@Serializable data class UpdateUserPreferenceRequest(val isPushNotificationAllowed: Boolean? = null)
@Serializable data class LikeUnlikeRequest(@SerialName("quiz_id") val quizId: Int? = null)
@Serializable data class RewardUserCreditRequest(val credits: Int? = null)
@Serializable data class HeartsRequest(val type: String? = null, val action: String? = null, val amount: Int? = null, val cost: Int? = null)

@Serializable
data class DeviceTokenRequest(@SerialName("device_token") val deviceToken: String? = null, val platform: String? = null)

@Serializable
data class QuizCompletionRequest(
    @SerialName("points_earned") val pointsEarned: Int? = null,
    @SerialName("quiz_id") val quizId: Int? = null,
    val score: Int? = null,
    @SerialName("remaining_time") val remainingTime: Double? = null,
    @SerialName("quiz_rate") val quizRate: Double? = null,
    @SerialName("allow_multiple_plays") val allowMultiplePlays: Boolean? = null,
)

@Serializable
data class CashOutRequestRequest(val amount: Double? = null, @SerialName("cashout_id") val cashOutId: Int? = null, val points: Int? = null)

@Serializable
data class PaymentRequest(
    @SerialName("transaction_id") val transactionId: String? = null,
    @SerialName("product_id") val productId: String? = null,
    val amount: Double? = null,
    val currency: String? = null,
    val status: String? = null,
)

// ---- seed.json

@Serializable
data class Seed(
    @SerialName("app_settings") val appSettings: AppSettings,
    val locales: List<Language>,
    @SerialName("new_user_hearts") val newUserHearts: Hearts,
    @SerialName("new_user_credits") val newUserCredits: Int,
    val categories: List<SeedCategory>,
    val quizzes: List<SeedQuiz>,
    val currencies: List<Currency>,
    @SerialName("cashout_categories") val cashOutCategories: List<CashOutCategory>,
    val cashouts: List<SeedCashOut>,
    @SerialName("mobile_packages") val mobilePackages: List<MobilePackage>,
    val users: List<SeedUser>,
)

@Serializable
data class SeedCategory(
    val id: Int,
    val name: String,
    val description: String,
    val icon: String,
    @SerialName("sub_categories") val subCategories: List<SeedCategory> = emptyList(),
)

@Serializable
data class SeedQuiz(
    val id: Int,
    val title: String,
    @SerialName("short_description") val shortDescription: String,
    @SerialName("passing_score") val passingScore: Int,
    val category: Int,
    val duration: Int,
    @SerialName("quiz_image") val quizImage: String,
    @SerialName("is_rewarded") val isRewarded: Boolean,
    @SerialName("reward_credit") val rewardCredit: Int,
    @SerialName("needed_premium_credit") val neededPremiumCredit: Int,
    @SerialName("is_premium") val isPremium: Boolean,
    @SerialName("is_watch_ads") val isWatchAds: Boolean,
    @SerialName("earn_more_credits_button_enabled") val earnMoreCredits: Boolean,
    @SerialName("earn_heart_watch_ads") val earnHeartWatchAds: Boolean,
    @SerialName("allow_multiple_plays") val allowMultiplePlays: Boolean,
    val questions: List<Question>,
)

@Serializable
data class SeedCashOut(
    val id: Int,
    val title: String,
    val points: Int,
    val price: Double,
    @SerialName("category_id") val categoryId: Int?,
    @SerialName("currency_id") val currencyId: Int?,
    val heartsAmount: Int,
    val heartType: String?,
)

/** A user present at start; `points` are past quiz points, dated `days_ago` days before today. */
@Serializable
data class SeedUser(
    val name: String,
    val email: String,
    val password: String,
    val credits: Int,
    val hearts: Hearts,
    val points: List<SeedPoints> = emptyList(),
)

@Serializable data class SeedPoints(@SerialName("days_ago") val daysAgo: Int, val points: Int)
