package com.vallarel.quizapp.billing

/**
 * A purchase that Play billing has confirmed (acknowledged, or consumed for a credit package),
 * with what the app reports to its server: the Play order id as [transactionId] and the price paid.
 */
data class PurchaseAcknowledgementData(
    val productId: String,
    val transactionId: String,
    val purchaseAmount: Double,
    val currency: String,
)
