// Stand-in for the OneSignal SDK, which can't be had here.
package com.onesignal.debug

/** How much OneSignal logs. */
enum class LogLevel {
    NONE,
    VERBOSE,
}
