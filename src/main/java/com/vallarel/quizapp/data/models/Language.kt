/*
 * Models a language decoded from JSON by kotlinx.serialization.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Language(
    val id: Int,
    val code: String,
    val name: String,
    @SerialName("flag_image")
    val flagImage: String
){
    /**
     * Recomputed on each access by prefixing flagImage with the host.
     */
    val flagImageUrl get() = "https://app.example/$flagImage"
}
