/*
 * Serializable payload holding a points value, an offer-wall string and an integer network id.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePointsRequest(
    val points: Int,
    val offerWall: String,
    val adNetworkId: Int
)
