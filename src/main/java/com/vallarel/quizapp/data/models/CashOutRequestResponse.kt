/*
 * Serializable record of a cash-out request's id, status and user.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized key user_id fills userId.
 */
@Serializable
data class CashOutRequestResponse (
    val id : Int,
    val status : String,
    @SerialName("user_id")
    val userId : Int
)
