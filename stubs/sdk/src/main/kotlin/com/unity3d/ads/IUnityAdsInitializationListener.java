// Stand-in for the Unity Ads SDK, which can't be had here. Java, so that implementers may take
// the parameters as nullable or not.
package com.unity3d.ads;

/** Told how initialising Unity Ads ended. */
public interface IUnityAdsInitializationListener {

    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
