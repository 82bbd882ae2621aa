/*
 * Serializable currency record with numeric id, code and name.
 */
package com.vallarel.quizapp.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Currency(val id: Int, val code: String, val name : String)
