// Stand-in for the Google User Messaging Platform SDK, which can't be had here.
package com.google.android.ump

import android.content.Context

/** Debug settings for a consent request; they change nothing here. */
class ConsentDebugSettings private constructor() {

    /** The geographies a test device may pretend to be in. */
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context) {
        fun setDebugGeography(geography: Int): Builder = this

        fun addTestDeviceHashedId(hashedId: String): Builder = this

        fun build(): ConsentDebugSettings = ConsentDebugSettings()
    }
}
