/*
 * Serializable pairing of a quiz id with its allowMultiplePays flag.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class QuizCompletion(
    val quizId: Int,
    val allowMultiplePays: Boolean
)
