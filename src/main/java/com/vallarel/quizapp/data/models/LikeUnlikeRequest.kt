package com.vallarel.quizapp.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LikeUnlikeRequest(
    @SerialName("quiz_id")
    val quizId: Int
)
