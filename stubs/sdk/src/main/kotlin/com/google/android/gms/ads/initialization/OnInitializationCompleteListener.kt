// Stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads.initialization

/** Told when the ads SDK has initialised. */
fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
