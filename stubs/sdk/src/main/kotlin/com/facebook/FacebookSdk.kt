// Stand-in for the Facebook SDK, which can't be had here: no network, answers at once.
package com.facebook

/** Entry point of the Facebook SDK. */
object FacebookSdk {

    /** Nothing to set up here. */
    @JvmStatic
    fun fullyInitialize() {}
}
