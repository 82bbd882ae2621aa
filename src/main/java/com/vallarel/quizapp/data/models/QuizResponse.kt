package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

// Quiz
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
    val questions : List<Question>,
    val category: String?
)
