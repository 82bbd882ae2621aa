// Stand-in for the Unity Ads SDK, which can't be had here: a banner that loads at once and stays
// an empty view.
package com.unity3d.services.banners

import android.app.Activity
import android.widget.FrameLayout

/** A banner ad view for [placementId]. */
class BannerView(
    activity: Activity,
    val placementId: String,
    val size: UnityBannerSize,
) : FrameLayout(activity) {

    var listener: IListener? = null

    /** Loads at once: [listener] hears onBannerLoaded before this returns. */
    fun load() {
        listener?.onBannerLoaded(this)
    }

    /** Told about the banner's life. */
    interface IListener {
        fun onBannerLoaded(bannerAdView: BannerView)

        fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo)

        fun onBannerClick(bannerAdView: BannerView)

        fun onBannerLeftApplication(bannerAdView: BannerView)
    }
}
