/*
 * Carries app-wide configuration decoded from JSON: page URLs, ad unit ids and intervals, on/off
 * flags, reward amounts and screen-type choices. The class holds no logic; kotlinx.serialization
 * generates its serializer, which maps each property to the snake_case key given in its
 * SerialName.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings every key must be present or
 * decoding fails. The nullable properties only let their key hold JSON null. A value of the wrong
 * type, such as a string in an Int field, also fails decoding.
 */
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
    @SerialName("quiz_play_screen_type") val quizPlayScreenType: String?
)
