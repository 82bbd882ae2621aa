/*
 * Wraps a result as success with data, error with a message and optional data, or loading.
 */
package com.vallarel.quizapp.api

sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null
){
    class Success<T>(data: T): Resource<T>(data)
    class Error<T>(message: String, data: T?= null): Resource<T>(data,message)
    class Loading<T>: Resource<T>()
}
