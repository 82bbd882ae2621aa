/*
 * Holds one cash-out request as kotlinx-serializable data, with price, status and creation time
 * kept as plain strings.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CashOutRequest(
    val id: Int,
    val cashOutTitle: String,
    val cashOutPrice: String,
    val status: String,
    val createdAt: String
)
