// Stand-in for the Google Play services Tasks API, which can't be had here. A task here is
// always complete when it is handed out.
package com.google.android.gms.tasks

/** The finished result of an operation: a [result] or an [exception]. */
class Task<TResult> internal constructor(
    private val value: TResult?,
    val exception: Exception?,
) {
    val isSuccessful: Boolean get() = exception == null

    /** The result; throws a RuntimeException around [exception] if the task failed. */
    @Suppress("UNCHECKED_CAST")
    val result: TResult
        get() {
            exception?.let { throw RuntimeException(it) }
            return value as TResult
        }

    /** The result; throws [exception] itself if it is a [exceptionType], else as [result] does. */
    fun <X : Throwable> getResult(exceptionType: Class<X>): TResult {
        exception?.let { if (exceptionType.isInstance(it)) throw it }
        return result
    }

    /** The task is already complete, so [listener] is called before this returns. */
    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        listener.onComplete(this)
        return this
    }

    internal companion object {
        fun <T> succeeded(value: T): Task<T> = Task(value, null)

        fun <T> failed(exception: Exception): Task<T> = Task(null, exception)
    }
}
