// Stand-in for the Google Mobile Ads SDK, which can't be had here: a rewarded ad loads at once
// and, when shown, is watched to the end.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener

/** A loaded rewarded ad of [adUnitId]. */
class RewardedAd private constructor(val adUnitId: String) {

    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Shows the ad, which is watched to the end: on the main thread's next turn the callback hears
     * onAdShowedFullScreenContent, [listener] gets a [RewardItem] of [REWARD_AMOUNT] [REWARD_TYPE],
     * then the callback hears onAdDismissedFullScreenContent.
     */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        Handler(Looper.getMainLooper()).post {
            fullScreenContentCallback?.onAdShowedFullScreenContent()
            listener.onUserEarnedReward(RewardItem(REWARD_TYPE, REWARD_AMOUNT))
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }

    companion object {
        /** What every ad unit grants here. */
        const val REWARD_TYPE = "credits"
        const val REWARD_AMOUNT = 10

        /** Loads at once: the callback gets the ad before this returns. */
        @JvmStatic
        fun load(
            context: Context,
            adUnitId: String,
            request: AdRequest,
            callback: RewardedAdLoadCallback,
        ) {
            callback.onAdLoaded(RewardedAd(adUnitId))
        }
    }
}
