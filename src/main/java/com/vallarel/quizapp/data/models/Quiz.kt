/*
 * Holds one quiz decoded by kotlinx.serialization from snake_case JSON keys, and builds a full
 * image address from its relative image path.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so decoding throws if any mapped key is absent from the input.
 */
@Serializable
data class Quiz (
    val id: Int,
    val title: String,
    @SerialName("short_description")
    val shortDescription: String,
    @SerialName("passing_score")
    val passingScore: Int,
    val category: Int,
    val duration: Int,
    @SerialName("quiz_image")
    val quizImage: String,
    @SerialName("is_rewarded")
    val isRewarded: Boolean,
    @SerialName("reward_credit")
    val rewardCredit: Int,
    @SerialName("needed_premium_credit")
    val neededPremiumCredit: Int,
    @SerialName("is_premium")
    val isPremium: Boolean,
    @SerialName("is_watch_ads")
    val isWatchAds: Boolean,
    @SerialName("earn_more_credits_button_enabled")
    val earnMoreCredits: Boolean,
    @SerialName("is_liked")
    val isLiked: Boolean
) {
    /**
     * Has no backing field, so it is never serialized; it prepends a fixed host to quizImage on
     * each read, so a quizImage of "a.png" yields the host followed by "a.png".
     */
    val imageUrl: String
        get() = "https://quiz.example/" + quizImage
}
