/*
 * Serializable wrapper holding one integer, the current credit count.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CurrentCreditsResponse(val currentCredits: Int)
