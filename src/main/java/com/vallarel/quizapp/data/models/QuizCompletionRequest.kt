/*
 * Holds a finished quiz's results for kotlinx serialization, giving most properties snake_case
 * serialized names through SerialName.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only score has no SerialName override among the six properties.
 */
@Serializable
data class QuizCompletionRequest(
    @SerialName("points_earned") val pointsEarned: Int,
    @SerialName("quiz_id") val quizId: Int,
    val score: Int,
    @SerialName("remaining_time") val remainingTime: Double,
    @SerialName("quiz_rate") val quizRate: Double,
    @SerialName("allow_multiple_plays") val allowMultiplePlays: Boolean
)
