package com.vallarel.quizapp.data.repositories

import com.vallarel.quizapp.api.Resource
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.Response

/**
 * One API call as a cold Flow: Loading, then Success or Error, then completion. Nothing is sent
 * until the Flow is collected.
 */
internal fun <T : Any> apiFlow(call: suspend () -> Response<T>): Flow<Resource<T>> =
    apiFlow(call) { it }

/**
 * As apiFlow, with read turning a successful body (null for Void) into the Success data; a null
 * from read is an Error.
 */
internal fun <T, R : Any> apiFlow(
    call: suspend () -> Response<T>,
    read: suspend (T?) -> R?
): Flow<Resource<R>> = flow {
    emit(Resource.Loading())
    emit(apiCall(call, read))
}

internal suspend fun <T : Any> apiCall(call: suspend () -> Response<T>): Resource<T> =
    apiCall(call) { it }

/**
 * A failed reply becomes an Error with the server's message, a thrown exception (no connection,
 * undecodable JSON) an Error with the exception's message; cancellation is passed on.
 */
internal suspend fun <T, R : Any> apiCall(
    call: suspend () -> Response<T>,
    read: suspend (T?) -> R?
): Resource<R> = try {
    val response = call()
    if (response.isSuccessful) {
        read(response.body())?.let { Resource.Success(it) }
            ?: Resource.Error("Empty response (HTTP ${response.code()})")
    } else {
        Resource.Error(errorMessage(response))
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Resource.Error(e.message ?: e.toString())
}

/**
 * The "message" of a JSON error body when there is one, else the HTTP status text.
 */
private fun errorMessage(response: Response<*>): String {
    val fromBody = runCatching {
        response.errorBody()?.string()?.let { body ->
            Json.parseToJsonElement(body).jsonObject["message"]?.jsonPrimitive?.contentOrNull
        }
    }.getOrNull()
    return fromBody?.takeIf { it.isNotBlank() }
        ?: response.message().ifBlank { "HTTP ${response.code()}" }
}
