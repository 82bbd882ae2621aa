/*
 * Serializable cash-out option with its points, price and hearts amount; category, currency and
 * heart type may be null.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CashOut(
    val id: Int,
    val title: String,
    val points: Int,
    val price: Double,
    val cashOutCategory: CashOutCategory?,
    val currency: Currency?,
    val heartsAmount: Int,
    val heartType: String?
)
