// Stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.LoadAdError

/** Told how an interstitial load ended. */
abstract class InterstitialAdLoadCallback {

    open fun onAdLoaded(ad: InterstitialAd) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
