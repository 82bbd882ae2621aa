package com.vallarel.quizapp.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LikedQuizzesResponse(
    @SerialName("liked_quizzes")
    val likedQuizzes: List<Quiz>
)
