// Stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads

/** Why an ad failed to load or to show. */
open class AdError(val code: Int, val message: String)
