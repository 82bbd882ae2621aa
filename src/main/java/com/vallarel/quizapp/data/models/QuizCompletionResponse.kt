/*
 * Serializable model holding only a single message string property.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class QuizCompletionResponse(
    val message: String,
)
