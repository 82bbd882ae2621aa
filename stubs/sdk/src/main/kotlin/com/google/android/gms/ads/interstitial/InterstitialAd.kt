// Stand-in for the Google Mobile Ads SDK, which can't be had here: an interstitial loads at once
// and, when shown, completes at once.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

/** A loaded full-screen ad. */
class InterstitialAd private constructor(val adUnitId: String) {

    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Shows the ad, which closes by itself: on the main thread's next turn the callback hears
     * onAdShowedFullScreenContent, then onAdDismissedFullScreenContent.
     */
    fun show(activity: Activity) {
        Handler(Looper.getMainLooper()).post {
            fullScreenContentCallback?.onAdShowedFullScreenContent()
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }

    companion object {
        /** Loads at once: the callback gets the ad before this returns. */
        @JvmStatic
        fun load(
            context: Context,
            adUnitId: String,
            request: AdRequest,
            callback: InterstitialAdLoadCallback,
        ) {
            callback.onAdLoaded(InterstitialAd(adUnitId))
        }
    }
}
