/*
 * Holds one Boolean push-notification flag, serializable with kotlinx.serialization.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

/**
 * Decoding fails when the field is missing, since it has no default.
 */
@Serializable
data class UpdateUserPreferenceResponse(
    val isPushNotificationAllowed: Boolean,
)
