/*
 * Serializable user account record holding profile, credit, referral, notification and hearts
 * data, plus a profile photo address derived from the stored photo value.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: Int,
    val name: String,
    val firstName: String?,
    val lastName: String?,
    val email: String,
    val photo: String?,
    val currentCredits: Int?,
    val referralCode: String?,
    val totalReferredCount: Int?,
    val totalReferredEarnedPoints: Int?,
    val isPushNotificationAllowed: Boolean,
    val hearts: Hearts?
) {
    /**
     * Recomputed on each access by prepending a fixed media base address to photo; it has no
     * backing field, so serialization skips it.
     */
    val profilePhoto: String
        get() = "https://media.example/" + photo
}
