package com.vallarel.quizapp.ui

import androidx.test.core.app.ActivityScenario
import com.vallarel.quizapp.testing.AppRule
import com.vallarel.quizapp.testing.SignedInAs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J53 interstitials and J54 consent, as MainActivity starts them: consent first, then the ad SDK,
 * then an interstitial once its interval has passed (the time is stored as it loads).
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityAdsTest {
    @get:Rule
    val app = AppRule()

    private fun startWithAds(adMob: Boolean) {
        app.data.appSettings = app.data.appSettings.copy(
            isAdmobAdsEnabled = adMob, isUnityAdsEnabled = !adMob, interstitialAdsId = "admob-interstitial",
            unityInterstitialAdsId = "unity-interstitial", unityGameProjectId = "unity-game",
            interstitialAdInterval = 5, unityInterstitialAdInterval = 5
        )
        ActivityScenario.launch(MainActivity::class.java)
    }

    @Test
    @SignedInAs
    fun afterConsentTheAdMobInterstitialLoadsForASignedInUser() {
        startWithAds(adMob = true)
        AppRule.waitUntil { app.stored().lastAdShownTimestamp > 0 }
        assertEquals(0L, app.stored().lastUnityAdShownTimestamp)
    }

    @Test
    fun withAdMobOffAndUnityOnTheUnityInterstitialIsLoaded() {
        startWithAds(adMob = false)
        AppRule.waitUntil { app.stored().lastUnityAdShownTimestamp > 0 }
        assertEquals(0L, app.stored().lastAdShownTimestamp)
    }
}
