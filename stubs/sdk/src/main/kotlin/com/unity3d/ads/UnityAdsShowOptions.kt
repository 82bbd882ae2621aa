// Stand-in for the Unity Ads SDK, which can't be had here.
package com.unity3d.ads

/** Options for showing an ad; none are used. */
class UnityAdsShowOptions
