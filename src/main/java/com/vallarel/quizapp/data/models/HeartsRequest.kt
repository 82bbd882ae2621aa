/*
 * Serializable request body with type, action and amount strings/count, plus a nullable cost.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class HeartsRequest(
    val type: String,
    val action: String,
    val amount: Int,
    val cost: Int?
)
