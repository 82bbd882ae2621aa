// Stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

/** Told when the user has earned a rewarded ad's reward. */
fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}
