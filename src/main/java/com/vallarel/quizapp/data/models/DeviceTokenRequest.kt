/*
 * Serializable payload of a device token, written under the key device_token, plus a platform
 * string.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceTokenRequest(
    @SerialName("device_token")
    val deviceToken: String,
    val platform: String,
)
