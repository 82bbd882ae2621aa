// Stand-in for the Google Mobile Ads SDK, which can't be had here: native ads load at once and
// are empty.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

/** Loads native ads for one ad unit. */
class AdLoader private constructor(
    private val onNativeAdLoaded: NativeAd.OnNativeAdLoadedListener?,
) {

    /** Hands the native-ad listener an empty ad before returning. */
    fun loadAd(request: AdRequest) {
        onNativeAdLoaded?.onNativeAdLoaded(NativeAd())
    }

    class Builder(context: Context, adUnitId: String) {
        private var onNativeAdLoaded: NativeAd.OnNativeAdLoadedListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder =
            apply { onNativeAdLoaded = listener }

        /** Kept for the SDK's shape: loads never fail here, so the listener is never called. */
        fun withAdListener(listener: AdListener): Builder = this

        fun build(): AdLoader = AdLoader(onNativeAdLoaded)
    }
}
