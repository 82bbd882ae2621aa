// Stand-in for the Unity Ads SDK, which can't be had here: no network, answers at once.
package com.unity3d.ads

import android.app.Activity
import android.content.Context

/** Entry point of Unity Ads: initialising, loading and showing all succeed at once. */
object UnityAds {

    /** Calls [listener]'s onInitializationComplete before returning. */
    @JvmStatic
    fun initialize(
        context: Context,
        gameId: String?,
        testMode: Boolean,
        listener: IUnityAdsInitializationListener,
    ) {
        listener.onInitializationComplete()
    }

    /** Calls [listener]'s onUnityAdsAdLoaded before returning. */
    @JvmStatic
    fun load(placementId: String, listener: IUnityAdsLoadListener) {
        listener.onUnityAdsAdLoaded(placementId)
    }

    /** The ad is watched to the end: [listener] hears the start, then completion, before this returns. */
    @JvmStatic
    fun show(
        activity: Activity,
        placementId: String,
        options: UnityAdsShowOptions,
        listener: IUnityAdsShowListener,
    ) {
        listener.onUnityAdsShowStart(placementId)
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED)
    }

    /** Why initialising failed; it never does here. */
    enum class UnityAdsInitializationError

    /** Why a load failed; it never does here. */
    enum class UnityAdsLoadError

    /** Why showing failed; it never does here. */
    enum class UnityAdsShowError

    /** How a shown ad ended. */
    enum class UnityAdsShowCompletionState {
        COMPLETED,
    }
}
