// Stand-in for the Google Mobile Ads SDK, which can't be had here. Ads always load here, so
// nothing makes one of these; the app only names the type and reads its message.
package com.google.android.gms.ads

/** Why an ad failed to load. */
class LoadAdError internal constructor(code: Int, message: String) : AdError(code, message)
