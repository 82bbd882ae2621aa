/*
 * Serializable payload that carries an amount and a points count for one cash-out option.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CashOutRequestRequest(
    val amount: Double,
    @SerialName("cashout_id")
    val cashOutId: Int,
    val points: Int
)
