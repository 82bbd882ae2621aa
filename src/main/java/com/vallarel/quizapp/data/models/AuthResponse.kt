/*
 * Serializable response pairing an authentication token with its user.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val token: String,
    val user: User,
)
