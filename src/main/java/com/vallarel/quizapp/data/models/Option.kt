/*
 * Holds one answer choice, decoded from JSON, and whether it is correct.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Option(
    val id: Int,
    val optionText: String,
    val isCorrect: Boolean
)
