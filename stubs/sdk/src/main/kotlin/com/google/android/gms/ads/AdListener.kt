// Stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads

/** Told about an ad's life; here only of a failed load, which never happens. */
abstract class AdListener {

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
