// Stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads.rewarded

/** The reward a rewarded ad grants: [amount] of [type]. */
class RewardItem(val type: String, val amount: Int)
