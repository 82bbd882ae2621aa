package com.vallarel.quizapp.ui.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso.pressBack
import com.vallarel.quizapp.R
import com.vallarel.quizapp.datastore.internalDataStore
import com.vallarel.quizapp.testing.AppRule
import com.vallarel.quizapp.testing.SignedInAs
import com.vallarel.quizapp.ui.MainActivity
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Home through MainActivity against the stub server: its app bar, browsing, a quiz's detail sheet,
 * likes and favorites, rewarded ads and starting a quiz.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // tall enough for a premium quiz's whole sheet
class HomeJobsTest {
    @get:Rule(order = -1)
    val name = TestName()

    /** A test named ..._unity gets Unity's rewarded ads in place of AdMob's. */
    @get:Rule(order = 0)
    val app = AppRule(settings = {
        if (name.methodName.endsWith("_unity")) it.copy(isUnityAdsEnabled = true, unityRewardedAdsId = "unity-rewarded", unityCreditRewardAmount = 20)
        else it.copy(isAdmobAdsEnabled = true, rewardedAdsId = "rewarded", rewardedAdsEarnMoreCreditsAdsId = "earn-more")
    })

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val ada get() = app.data.findByEmail("ada@quiz.test")!!

    private fun string(id: Int, vararg args: Any) = app.context.getString(id, *args)

    private fun shows(text: String) = compose.onAllNodesWithText(text, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = AppRule.waitUntil(clock = compose.mainClock) { shows(text) }

    /** Lets the app run for [millis] with nothing to wait for. */
    private fun runFor(millis: Long) = AppRule.runFor(millis, compose.mainClock)

    private fun tap(text: String) = compose.onNodeWithText(text, ignoreCase = true).performClick()

    /** Taps [description] and holds the frames while the server answers, as a quick failure does. */
    private fun tapBeforeAFrame(description: String) {
        compose.mainClock.autoAdvance = false
        compose.onNodeWithContentDescription(description).performClick()
        val end = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        compose.mainClock.autoAdvance = true
    }

    /** Home with ada's credits, then the sheet of [quiz] from [category] (null: the first). */
    private fun openSheet(quiz: String, category: String? = null) {
        waitFor(ada.credits.toString())
        category?.let { tap(it) }
        waitFor(quiz)
        tap(quiz)
        waitForSheet()
    }

    /** Until the sheet is fully up, so a tap lands in it rather than on the scrim. */
    private fun waitForSheet() = AppRule.waitUntil(clock = compose.mainClock) {
        runCatching { compose.onNodeWithText(string(R.string.start_now)).assertIsDisplayed() }.isSuccess
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun barShowsCreditsAndLeadsToEachScreen() {
        waitFor("500")
        // The premium button comes with Home's own app-settings call, after the credits.
        AppRule.waitUntil(clock = compose.mainClock) {
            compose.onAllNodesWithContentDescription(string(R.string.premium)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription(string(R.string.premium)).assertIsDisplayed()
        val buttons = listOf(
            R.string.cashouts to string(R.string.cashouts),
            R.string.leaderboard to string(R.string.leaderboard),
            R.string.liked_quizzes to string(R.string.liked_quizzes),
            R.string.cd_account to string(R.string.my_account_information),
        )
        for ((button, screenText) in buttons) {
            compose.onNodeWithContentDescription(string(button)).performClick()
            waitFor(screenText)
            pressBack()
            waitFor("500")
        }
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun noPremiumButtonWithoutInAppPurchaseAndAccountWithoutATokenLeadsToWelcome() {
        app.data.appSettings = app.data.appSettings.copy(isInAppPurchaseEnabled = false)
        waitFor("500")
        runFor(500)
        assertTrue(compose.onAllNodesWithContentDescription(string(R.string.premium)).fetchSemanticsNodes().isEmpty())
        runBlocking { app.context.internalDataStore.updateData { it.toBuilder().setToken("").build() } }
        compose.onNodeWithContentDescription(string(R.string.cd_account)).performClick()
        waitFor(string(R.string.user_continue))
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun browseCategoriesSubCategoriesAndHideCompletedQuizzes() {
        ada.completions[6] = false // Mixed Trivia, one go only: hidden
        ada.completions[1] = true // World Capitals, replayable: stays
        waitFor("500")
        // The first category, with its sub-categories' quizzes.
        waitFor("World Capitals")
        assertTrue(shows("Famous Landmarks"))
        assertTrue(!shows("Mixed Trivia"))
        // A sub-category shows only its own.
        tap("Geography")
        AppRule.waitUntil(clock = compose.mainClock) { !shows("Famous Landmarks") && shows("World Capitals") }
        tap("Science")
        waitFor("Physics Masters")
        waitFor("Quick Maths")
        assertTrue(!shows("World Capitals"))
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun sheetShowsDescriptionAndTheMessagesThatFit() {
        openSheet("Physics Masters", "Science")
        assertTrue(shows("A premium quiz for physics fans."))
        assertTrue(shows(string(R.string.quiz_reward_message, 20, 80)))
        assertTrue(shows(string(R.string.quiz_premium_message, 100)))
        // A tap above the sheet closes it; a rewarded free quiz shows only the reward message.
        compose.onRoot().performTouchInput { click(Offset(centerX, height * 0.3f)) }
        runFor(500)
        tap("General Knowledge")
        openSheet("Famous Landmarks")
        assertTrue(shows(string(R.string.quiz_reward_message, 20, 50)))
        assertTrue(!shows(string(R.string.quiz_premium_message, 0)))
        // A free quiz that is not rewarded still names its credits.
        compose.onRoot().performTouchInput { click(Offset(centerX, height * 0.3f)) }
        runFor(500)
        openSheet("Movie Night", "Entertainment")
        assertTrue(shows(string(R.string.this_quiz_is_free, 15)))
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun likeAndUnlikeFromTheSheet() {
        openSheet("World Capitals")
        compose.onNodeWithContentDescription("Like").performClick()
        AppRule.waitUntil(clock = compose.mainClock) { 1 in ada.likes }
        compose.onNodeWithContentDescription("Unlike").performClick()
        AppRule.waitUntil(clock = compose.mainClock) { 1 !in ada.likes }
        compose.onNodeWithContentDescription("Like").assertIsDisplayed()
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun aFailedLikeRevertsTheHeart() {
        openSheet("World Capitals")
        failedTapKeeps(heart = "Like", notShown = "Unlike")
    }

    /** With every call now answering 401, a tap on [heart] leaves it as it was. */
    private fun failedTapKeeps(heart: String, notShown: String) {
        app.data.deleteAccount(ada)
        tapBeforeAFrame(heart)
        runFor(1500)
        assertTrue(compose.onAllNodesWithContentDescription(notShown, useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
        compose.onNodeWithContentDescription(heart, useUnmergedTree = true).assertIsDisplayed()
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun aFailedUnlikeOnFavoritesRevertsTheHeart() {
        ada.likes += 1
        waitFor("500")
        compose.onNodeWithContentDescription(string(R.string.liked_quizzes)).performClick()
        waitFor("World Capitals")
        tap("World Capitals")
        waitForSheet()
        failedTapKeeps(heart = "Unlike", notShown = "Like")
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun favoritesListsLikedQuizzes() {
        ada.likes += 4
        waitFor("500")
        compose.onNodeWithContentDescription(string(R.string.liked_quizzes)).performClick()
        waitFor("Physics Masters")
        assertTrue(!shows("World Capitals"))
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun noFavoritesShowsTheEmptyText() {
        waitFor("500")
        compose.onNodeWithContentDescription(string(R.string.liked_quizzes)).performClick()
        waitFor(string(R.string.no_quiz_available))
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun watchingTheAdUnlocksTheQuizAndCreditsTheReward() = watchToUnlock(credits = 510)

    @Test
    @SignedInAs("ada@quiz.test")
    fun watchingTheAdUnlocksTheQuizAndCreditsTheReward_unity() = watchToUnlock(credits = 520)

    private fun watchToUnlock(credits: Int) {
        openSheet("Quick Maths", "Science")
        // Start is inert until the ad is watched.
        tap(string(R.string.start_now))
        runFor(500)
        assertTrue(shows(string(R.string.watch_ads)))
        tap(string(R.string.watch_ads))
        AppRule.waitUntil(clock = compose.mainClock) { ada.credits == credits }
        waitFor("$credits")
        AppRule.waitUntil(clock = compose.mainClock) { !shows(string(R.string.watch_ads)) }
        // Now Start leaves Home for the play screen.
        tap(string(R.string.start_now))
        AppRule.waitUntil(clock = compose.mainClock) { !shows(string(R.string.start_now)) && !shows("Science") }
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun earnMoreOnAPremiumQuizCreditsTheReward() {
        openSheet("Physics Masters", "Science")
        tap(string(R.string.watch_and_earn_credits))
        AppRule.waitUntil(clock = compose.mainClock) { ada.credits == 510 }
        waitFor("510")
        AppRule.waitUntil(clock = compose.mainClock) { !shows(string(R.string.watch_and_earn_credits)) }
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun startAFreeQuizOpensPlay() {
        openSheet("World Capitals")
        tap(string(R.string.start_now))
        waitFor("What is the capital of France?")
        assertEquals(500, ada.credits)
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun aPremiumQuizTakesItsCreditsFirst() {
        openSheet("Physics Masters", "Science")
        tap(string(R.string.start_now))
        waitFor("What is the unit of force?")
        AppRule.waitUntil(clock = compose.mainClock) { ada.credits == 400 }
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun tooFewCreditsShowsNotEnoughCreditsAndStays() {
        ada.credits = 50
        openSheet("Physics Masters", "Science")
        tap(string(R.string.start_now))
        AppRule.waitUntil(clock = compose.mainClock) { ShadowToast.getTextOfLatestToast() == string(R.string.not_enough_credits) }
        runFor(500)
        assertTrue(shows("Physics Masters"))
        assertTrue(!shows("What is the unit of force?"))
        assertEquals(50, ada.credits)
    }
}
