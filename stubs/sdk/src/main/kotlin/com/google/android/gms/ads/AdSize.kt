// Stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads

/** The size of a banner, in dp. */
class AdSize(val width: Int, val height: Int) {

    companion object {
        /** The standard 320 x 50 banner. */
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}
