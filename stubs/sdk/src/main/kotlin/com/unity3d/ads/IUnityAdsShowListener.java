// Stand-in for the Unity Ads SDK, which can't be had here. Java, as the app implements it both
// with nullable and with non-null parameters.
package com.unity3d.ads;

/** Told how showing an ad goes. */
public interface IUnityAdsShowListener {

    void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message);

    void onUnityAdsShowStart(String placementId);

    void onUnityAdsShowClick(String placementId);

    void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state);
}
