// Stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads.initialization

/** The outcome of [com.google.android.gms.ads.MobileAds.initialize]; the app reads nothing from it. */
class InitializationStatus internal constructor()
