package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class RewardCreditUserResponse(val message: String)
