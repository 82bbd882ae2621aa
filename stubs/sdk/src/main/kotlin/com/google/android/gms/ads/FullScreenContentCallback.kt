// Stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads

/** Told when a full-screen ad is shown, fails to show, and is dismissed. */
abstract class FullScreenContentCallback {

    open fun onAdShowedFullScreenContent() {}

    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}
