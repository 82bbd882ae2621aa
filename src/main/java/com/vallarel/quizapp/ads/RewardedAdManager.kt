/*
 * Keeps at most one loaded AdMob rewarded ad in a shared slot that both methods read and write.
 * loadAd fills or clears the slot from the load callback, and showAd consumes the ad. After the ad
 * is dismissed, or fails to show, showAd empties the slot and starts loading the next ad for the
 * same unit. Callers should call loadAd and wait for onAdLoaded first, because showAd with an
 * empty slot returns without calling either callback.
 */
package com.vallarel.quizapp.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

object RewardedAdManager {

    /**
     * Null means no ad is ready to show.
     */
    private var rewardedAd: RewardedAd? = null

    fun loadAd(context: Context, adUnitId: String, onAdLoaded: () -> Unit, onAdFailed: (LoadAdError) -> Unit) {
        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(context, adUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                onAdLoaded()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Clearing the slot on failure means an ad from an earlier load is never shown
                // after a newer load fails.
                rewardedAd = null
                onAdFailed(adError)
            }
        })
    }

    fun showAd(activity: Activity, onAdRewarded: (RewardItem) -> Unit, onAdDismissed: () -> Unit) {
        // Copying the ad to a local keeps the null check and the later calls on the same object
        // even if a callback reassigns the field.
        val ad = rewardedAd
        if (ad != null) {
            // The callback is set before show, so a failed show is heard too: the dead ad is then
            // dropped, the caller told as on dismissal, and a new one loaded.
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    rewardedAd = null
                    onAdDismissed()
                    // Preload the next ad
                    loadAd(activity, ad.adUnitId, {}, {})
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onAdDismissedFullScreenContent()
                }
            }
            // The reward callback is separate from dismissal, so a caller can be told it is
            // dismissed without ever being rewarded.
            ad.show(activity) { rewardItem ->
                onAdRewarded(rewardItem)
            }
        }
    }
}
