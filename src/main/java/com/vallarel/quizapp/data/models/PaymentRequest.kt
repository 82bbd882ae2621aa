/*
 * Bundles a transaction id, product id, amount, currency and status into one kotlinx-serialization
 * payload.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized, transactionId and productId use snake_case keys; the other fields keep their
 * property names.
 */
@Serializable
data class PaymentRequest(
    @SerialName("transaction_id")
    val transactionId: String,

    @SerialName("product_id")
    val productId: String,

    val amount: Double,

    val currency: String,

    val status: String
)
