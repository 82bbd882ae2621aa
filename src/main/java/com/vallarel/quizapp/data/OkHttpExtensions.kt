/*
 * Turns OkHttp's callback-based enqueue into a suspend function. The coroutine resumes with the
 * response or throws the IOException.
 */
package com.vallarel.quizapp.data

import java.io.IOException

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.internal.closeQuietly

suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // If the coroutine is cancelled before this resume takes effect, the response is
                // closed so it is not leaked.
                continuation.resume(response) {
                    if (response.body != null) response.closeQuietly()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }
        })

        // Cancelling the coroutine also cancels the HTTP call, and any exception from cancel is
        // swallowed.
        continuation.invokeOnCancellation {
            try {
                cancel()
            } catch (ex: Throwable) {
                //Ignore cancel exception
            }
        }
    }
}
