// Stand-in for the Facebook SDK, which can't be had here.
package com.facebook

/** Told how a Facebook operation ended. */
interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}
