package com.vallarel.quizapp.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentInformation
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R
import com.vallarel.quizapp.testing.AppRule
import com.vallarel.quizapp.testing.SignedInAs
import com.vallarel.quizapp.testing.tree
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Ads and consent as MainActivity starts them: consent, then the ad SDK, then an
 * interstitial once its interval has passed (its time is stored as it loads); banners for non-pro
 * users only.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private lateinit var activity: MainActivity

    @After
    fun consentBack() {
        ConsentInformation.canRequestAds = true
    }

    private fun start(adMob: Boolean = true, unity: Boolean = false, pro: Boolean = false, lastAdShown: Long = 0) {
        app.data.appSettings = app.data.appSettings.copy(
            isAdmobAdsEnabled = adMob, isUnityAdsEnabled = unity, interstitialAdsId = "admob-interstitial",
            bannerAdsId = "admob-banner", unityGameProjectId = "unity-game", unityInterstitialAdsId = "unity-interstitial"
        )
        val protoManager = (app.context as QuizApplication).protoManager
        runBlocking { protoManager.setLastAdShownTimestamp(lastAdShown) }
        if (pro) app.makePro()
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
    }

    private fun <T> field(name: String): T =
        MainActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(activity) as T

    private fun waitUntil(condition: () -> Boolean) = AppRule.waitUntil(clock = compose.mainClock, condition = condition)

    /** Runs the app on until Home shows and a little after, for checks that nothing happened. */
    private fun settle() {
        waitUntil { compose.onAllNodesWithContentDescription(app.context.getString(R.string.cashouts)).fetchSemanticsNodes().isNotEmpty() }
        AppRule.runFor(1_500, compose.mainClock)
    }

    private fun bannerCount(): Int = activity.window.decorView.tree().count { it is AdView }

    @Test
    @SignedInAs
    fun afterConsentTheAdMobInterstitialLoadsAndShowsOnceItsIntervalHasPassed() {
        start()
        waitUntil { app.stored().lastAdShownTimestamp > 0 }
        waitUntil { field<Boolean>("adLoaded") }
        assertEquals(0L, app.stored().lastUnityAdShownTimestamp)
    }

    @Test
    @SignedInAs
    fun withinItsIntervalNoInterstitialLoads() {
        val lastShown = System.currentTimeMillis() - 60_000
        start(lastAdShown = lastShown)
        settle()
        assertTrue(field<AtomicBoolean>("isMobileAdsInitializeCalled").get())
        assertEquals(lastShown, app.stored().lastAdShownTimestamp)
        assertFalse(field<Boolean>("adLoaded"))
    }

    @Test
    @SignedInAs
    fun withoutConsentTheAdSdkNeverStarts() {
        ConsentInformation.canRequestAds = false
        start()
        settle()
        assertFalse(field<AtomicBoolean>("isMobileAdsInitializeCalled").get())
        assertEquals(0L, app.stored().lastAdShownTimestamp)
    }

    @Test
    fun withAdMobOffAndUnityOnTheUnityInterstitialLoads() {
        start(adMob = false, unity = true)
        waitUntil { app.stored().lastUnityAdShownTimestamp > 0 }
        assertEquals(0L, app.stored().lastAdShownTimestamp)
    }

    private fun bannersOnCashOutsAndBuyCredits(): List<Int> {
        settle()
        compose.onNodeWithContentDescription(app.context.getString(R.string.cashouts)).performClick()
        waitUntil { compose.onAllNodesWithText("PayPal").fetchSemanticsNodes().isNotEmpty() }
        val onCashOuts = bannerCount()
        compose.onAllNodesWithContentDescription("credits icon").onLast().performClick()
        waitUntil { compose.onAllNodesWithText(app.context.getString(R.string.buy_more_credits)).fetchSemanticsNodes().isNotEmpty() }
        AppRule.runFor(1_500, compose.mainClock)
        return listOf(onCashOuts, bannerCount())
    }

    @Test
    @SignedInAs
    fun bannersShowForNonProUsers() {
        start()
        assertEquals(listOf(1, 1), bannersOnCashOutsAndBuyCredits())
    }

    @Test
    @SignedInAs
    fun proUsersSeeNoBanners() {
        start(pro = true)
        assertEquals(listOf(0, 0), bannersOnCashOutsAndBuyCredits())
    }
}
