// Stand-in for the Unity Ads SDK, which can't be had here. Java, so that implementers may take
// the parameters as nullable or not.
package com.unity3d.ads;

/** Told how loading an ad ended. */
public interface IUnityAdsLoadListener {

    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
