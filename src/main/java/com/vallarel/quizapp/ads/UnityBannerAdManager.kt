/*
 * Builds a Unity banner of fixed 320 by 50 size for one placement and adds it to the given layout
 * only once it has loaded. Each call creates a new BannerView and wires its listener before
 * starting the load. The other listener events only write to the log.
 */
package com.vallarel.quizapp.ads

import android.app.Activity
import android.util.Log
import android.widget.RelativeLayout
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

object UnityBannerAdManager {
    private const val TAG = "UnityBannerAdManager"

    fun loadBannerAd(context: Activity, adUnitId: String, bannerContainer: RelativeLayout) {
        val bannerView = BannerView(context, adUnitId, UnityBannerSize(320, 50))
        // The listener is attached before load(), so the load result is always delivered to it.
        bannerView.listener = object : BannerView.IListener {
            override fun onBannerLoaded(bannerAdView: BannerView) {
                Log.d(TAG, "Unity banner ad loaded: ${bannerAdView.placementId}")
                // Add the banner to the container on successful load
                bannerContainer.addView(bannerAdView)
            }

            // On failure nothing is added, so the container keeps whatever it already held.
            override fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) {
                Log.e(TAG, "Unity banner ad failed to load: [${errorInfo.errorCode}] ${errorInfo.errorMessage}")
            }

            override fun onBannerClick(bannerAdView: BannerView) {
                Log.d(TAG, "Unity banner ad clicked: ${bannerAdView.placementId}")
            }

            override fun onBannerLeftApplication(bannerAdView: BannerView) {
                Log.d(TAG, "Unity banner ad left application: ${bannerAdView.placementId}")
            }
        }
        bannerView.load()
    }
}
