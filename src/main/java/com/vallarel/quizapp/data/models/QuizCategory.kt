/*
 * Serializable quiz category that nests its own sub-categories, defaulting to none when the JSON
 * omits them.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuizCategory(
    val id: Int,
    val name: String,
    val description: String,
    val icon: String,
    @SerialName("quiz_count") val quizCount: Int,
    @SerialName("sub_categories") val subCategories: List<QuizCategory> = emptyList()
) {
    /**
     * Computed on each read from icon; having no backing field, it is not serialized.
     */
    val imageUrl: String
        get() = "https://images.example/$icon"
}
