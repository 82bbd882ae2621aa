// Stand-in for the Google Mobile Ads SDK, which can't be had here: no network, answers at once.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Entry point of the ads SDK. */
object MobileAds {

    /** Completes at once: the listener is called before this returns. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(InitializationStatus())
    }
}
