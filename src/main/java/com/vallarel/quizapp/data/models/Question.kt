/*
 * Holds one quiz question with its options, serialized with kotlinx.serialization, and derives an
 * image address from the image name.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

/**
 * Only constructor properties are serialized; questionUrl has no backing field, so it is left out.
 */
@Serializable
data class Question(
    val id: Int,
    val questionText: String,
    val questionHint: String,
    val questionPoint: Int,
    val questionType: String,
    val questionImage: String?,
    val order: Int,
    val options: List<Option>
) {
    /**
     * Recomputed on each read; a null questionImage becomes the literal text "null" in the result.
     */
    val questionUrl: String
        get() = "https://quiz-host.example/" + "$questionImage"
}
