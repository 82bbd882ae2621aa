// Stand-in for the Google Mobile Ads SDK, which can't be had here: native ads carry no assets.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.MediaContent

/** A loaded native ad. Every asset is absent here, so a bound view shows nothing. */
class NativeAd internal constructor() {
    val headline: String? = null
    val body: String? = null
    val callToAction: String? = null
    val icon: Image? = null
    val mediaContent: MediaContent? = null
    val starRating: Double? = null
    val advertiser: String? = null

    /** An image asset of a native ad. */
    abstract class Image {
        abstract val drawable: Drawable?
    }

    /** Told when a native ad has loaded. */
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}
