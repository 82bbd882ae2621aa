/*
 * Serializable cash-out category; getImageUrl turns the stored image path into a full URL.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CashOutCategory(
    val id: Int,
    val name: String,
    val withdrawType: String,
    val backgroundColor: String,
    val imageSrc: String
){
    /**
     * Appends imageSrc as-is after a fixed host and slash.
     */
    fun getImageUrl(): String {
        return "https://media.example/$imageSrc"
    }
}
