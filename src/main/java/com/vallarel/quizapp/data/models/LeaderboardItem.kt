/*
 * Models one leaderboard row decoded from JSON, with snake_case keys mapped to camelCase
 * properties and each period's points nullable.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardItem(
    val id: Int,
    val name: String,
    @SerialName("profile_photo_path")
    val photo: String?,
    @SerialName("daily_points")
    val dailyPoints: Int?,
    @SerialName("weekly_points")
    val weeklyPoints: Int?,
    @SerialName("monthly_points")
    val monthlyPoints: Int?,
    @SerialName("lifetime_points")
    val lifetimePoints: Int?
)
{
    /**
     * A null photo still yields a URL, ending in the text null.
     */
    val profilePhoto get() = "https://app.example/$photo"
}
