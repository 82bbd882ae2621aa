/*
 * Serializable response that carries only a single message string.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse(val message: String)
