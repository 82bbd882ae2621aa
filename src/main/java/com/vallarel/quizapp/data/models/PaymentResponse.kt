/*
 * A serializable payload whose only field is one message string.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentResponse(
    val message: String
)
