// Stand-in for the Unity Ads SDK, which can't be had here. Banners always load here, so nothing
// makes one of these.
package com.unity3d.services.banners

/** Why a banner failed to load. */
class BannerErrorInfo internal constructor(
    @JvmField val errorCode: Int,
    @JvmField val errorMessage: String,
)
