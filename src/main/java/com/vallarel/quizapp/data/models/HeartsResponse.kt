/*
 * Serializable reply pairing a user id with a Hearts value and nullable message.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class HeartsResponse(
    val userId: Int,
    val hearts: Hearts,
    val message: String?
)
