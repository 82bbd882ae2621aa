/*
 * Holds four Int counts mapped to snake_case JSON keys; none has a default, so decoding fails if
 * any key is missing.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Hearts(
    @SerialName("fifty_fifty")
    val fiftyFifty: Int,

    @SerialName("time_extension")
    val timeExtension: Int,

    @SerialName("pass_question")
    val passQuestion: Int,

    @SerialName("magic_hint")
    val magicHint: Int,
)
