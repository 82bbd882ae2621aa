// Stand-in for the Facebook SDK, which can't be had here.
package com.facebook

import android.content.Intent

/** Routes activity results to Facebook callbacks; the login contract carries what it needs here. */
interface CallbackManager {

    /** A raw activity result, as the login contract gives it back. */
    data class ActivityResultParameters(val resultCode: Int, val data: Intent?)

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {}
    }
}
