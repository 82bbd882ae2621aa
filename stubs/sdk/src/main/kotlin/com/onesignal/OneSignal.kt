// Stand-in for the OneSignal SDK, which can't be had here: every call does nothing.
package com.onesignal

import android.content.Context
import com.onesignal.debug.LogLevel

/** Entry point of OneSignal. */
object OneSignal {
    val debug = Debug()

    @JvmStatic
    fun initWithContext(context: Context, appId: String) {}

    @JvmStatic
    fun login(externalId: String) {}

    /** OneSignal's own logging settings. */
    class Debug internal constructor() {
        var logLevel: LogLevel = LogLevel.NONE
    }
}
