// Stand-in for the Google Play services Tasks API, which can't be had here.
package com.google.android.gms.tasks

/** Told when a [Task] completes. */
fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
