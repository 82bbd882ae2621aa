/*
 * Holds a purchasable credits package decoded from JSON, and builds its full image URL from the
 * stored image path.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MobilePackage(
    val id: Int,
    val name: String,
    val credits: Int,
    val price: String,
    val sku: String,
    @SerialName("package_image")
    val packageImage: String,
    val currency: String
) {
    // Helper function to get full image URL
    fun imageUrl(): String {
        // Appends packageImage exactly as given, with no slash handling or encoding.
        return "https://assets.example/$packageImage"
    }
}
