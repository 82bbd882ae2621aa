package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserPreferenceRequest(
    val isPushNotificationAllowed: Boolean,
)
