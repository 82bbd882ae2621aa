/*
 * Serializable payload that holds a single integer credit count.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class RewardUserCreditRequest(
    val credits: Int
)
