/*
 * Wraps Unity Ads loading and showing for a rewarded placement and passes the outcomes to caller
 * lambdas. This object keeps no state of its own, so loadAd and showAd are linked only by the
 * placement id the caller passes to both. When an ad is shown, onAdDismissed runs on both a show
 * failure and a completion. onAdRewarded runs just before it, and only when the viewer finished
 * the ad.
 */
package com.vallarel.quizapp.ads

import android.app.Activity
import android.util.Log
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions

object UnityRewardedAdManager {
    private const val TAG = "UnityRewardedAdManager"

    fun loadAd(adUnitId: String, onAdLoaded: () -> Unit, onAdFailed: (String) -> Unit) {
        UnityAds.load(adUnitId, object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String) {
                Log.d(TAG, "Unity Rewarded Ad loaded successfully for placement: $placementId")
                onAdLoaded()
            }

            // The caller gets only the message text, not the error enum.
            override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {
                Log.e(TAG, "Unity Rewarded Ad failed to load for placement: $placementId with error: $message")
                onAdFailed(message)
            }
        })
    }

    fun showAd(activity: Activity, adUnitId: String, onAdRewarded: () -> Unit, onAdDismissed: () -> Unit) {
        UnityAds.show(activity, adUnitId, UnityAdsShowOptions(), object : IUnityAdsShowListener {
            // A failed show is reported as a dismissal without a reward, so the caller's screen
            // resumes the same way as after a normal close.
            override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
                Log.e(TAG, "Unity Rewarded Ad failed to show for placement: $placementId with error: $message")
                onAdDismissed()
            }

            override fun onUnityAdsShowStart(placementId: String) {
                Log.d(TAG, "Unity Rewarded Ad started showing for placement: $placementId")
            }

            override fun onUnityAdsShowClick(placementId: String) {
                Log.d(TAG, "Unity Rewarded Ad clicked for placement: $placementId")
            }

            override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
                Log.d(TAG, "Unity Rewarded Ad completed for placement: $placementId with state: $state")
                // For example, a viewer who skips yields state SKIPPED: onAdRewarded is not
                // called, but onAdDismissed below still is.
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    onAdRewarded()
                }
                // Because this runs after the reward call, the caller can record the reward before
                // it reacts to the close.
                onAdDismissed()
            }
        })
    }
}
