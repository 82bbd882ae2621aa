// Stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.LoadAdError

/** Told how a rewarded-ad load ended. */
abstract class RewardedAdLoadCallback {

    open fun onAdLoaded(ad: RewardedAd) {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
