// Stand-in for the Unity Ads SDK, which can't be had here.
package com.unity3d.services.banners

/** The size of a banner, in dp. */
class UnityBannerSize(val width: Int, val height: Int)
