// Stand-in for the Google User Messaging Platform SDK, which can't be had here.
package com.google.android.ump

/** The parameters of a consent-information update. */
class ConsentRequestParameters private constructor() {

    class Builder {
        fun setConsentDebugSettings(settings: ConsentDebugSettings): Builder = this

        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
