/*
 * Serializable result with one flag, read from the JSON key emailExists exactly as named.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class EmailCheckResponse(val emailExists: Boolean)
