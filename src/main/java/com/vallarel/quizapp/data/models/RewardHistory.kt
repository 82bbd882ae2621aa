/*
 * Serializable record of one reward entry: its source, amount, status and creation time.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class RewardHistory(
    val id: Int,
    val sourceName: String,
    val amount: Int,
    val status: String,
    val createdAt: String
)
