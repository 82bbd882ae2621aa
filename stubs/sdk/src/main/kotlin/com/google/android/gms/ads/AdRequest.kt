// Stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads

/** A request for an ad; it carries nothing here. */
class AdRequest private constructor() {

    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
