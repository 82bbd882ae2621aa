// Stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads

/** The video or image of a native ad. Native ads here have none. */
interface MediaContent
