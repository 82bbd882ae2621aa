package com.vallarel.quizapp.ui.home.quiz.play

import com.google.android.gms.ads.nativead.NativeAdView
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import coil.imageLoader
import com.google.android.gms.ads.rewarded.RewardedAd
import com.vallarel.quizapp.testing.AppRule
import com.vallarel.quizapp.testing.tree
import com.vallarel.quizapp.testing.SignedInAs
import com.vallarel.quizapp.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Ada picks a quiz on Home, starts it from the detail sheet and plays it against the stub
 * server. A test named ..._layoutN gets play layout N from the server's app-settings, one named
 * ..._withAds_... AdMob ads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class QuizPlayTest {
    @get:Rule(order = -2)
    val name = TestName()

    @get:Rule(order = 0)
    val app = AppRule(settings = {
        val layout = Regex("layout(\\d)").find(name.methodName)?.groupValues?.get(1) ?: "1"
        it.copy(quizPlayScreenType = "QUIZ_PLAY_SCREEN_TYPE_$layout", isAdmobAdsEnabled = "withAds" in name.methodName, rewardedAdsId = "rewarded")
    })

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val ada get() = app.data.findByEmail("ada@quiz.test")!!

    private fun exists(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    private fun text(text: String) = hasText(text, ignoreCase = true)
    private fun waitUntil(condition: () -> Boolean) = AppRule.waitUntil(clock = compose.mainClock, condition = condition)
    private fun waitFor(text: String) = waitUntil { exists(text(text)) }
    private fun tap(text: String) = compose.onAllNodes(text(text)).onFirst().performClick()
    private fun tapLast(text: String) = compose.onAllNodes(text(text)).onLast().performClick()
    private fun shown(text: String) = runCatching { compose.onAllNodes(text(text)).onFirst().assertIsDisplayed() }.isSuccess

    /** Taps [text] once it is on screen (a bottom sheet slides up first). */
    private fun tapShown(text: String) {
        waitUntil { shown(text) }
        tap(text)
    }
    private fun tapHeart(name: String) = compose.onAllNodes(hasContentDescription(name)).onFirst().performClick()
    private fun seconds(n: Int) = repeat(n * 4) {
        compose.mainClock.advanceTimeBy(250)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    /** The countdown as shown: the only number on screen above 40, or layout 3's bar as seconds of [duration]. */
    private fun shownTime(duration: Int = 60) = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
        .flatMap { it.config[SemanticsProperties.Text] }.mapNotNull { it.text.toIntOrNull() }.singleOrNull { it > 40 }
        ?: compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes()
            .single().config[SemanticsProperties.ProgressBarRangeInfo].current.let { Math.round(it * duration) }

    /** From Home: the quiz's card (under [tab] if given), then Start now on its detail sheet, until [question] shows. */
    private fun start(quiz: String, question: String, tab: String? = null) {
        waitFor("500")
        tab?.let { waitFor(it); tap(it) }
        waitFor(quiz)
        tap(quiz)
        waitFor("Start now")
        tap("Start now")
        waitFor(question)
    }

    /** The result's cards: score, rate and time left. */
    private fun assertResult(passed: Boolean, score: Int, rate: String) {
        waitFor("Quiz result")
        assertTrue(exists(text(if (passed) "Congratulations! You passed" else "Quiz failed, try again")))
        assertTrue(exists(text("$score")))
        assertTrue(rate, exists(text(rate)))
    }

    /** A math question's option, a button with neither text nor description. */
    private fun mathOption(index: Int) {
        val option = SemanticsMatcher("math option") {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                SemanticsProperties.ContentDescription !in it.config && SemanticsProperties.Text !in it.config
        }
        waitUntil { exists(option) }
        compose.onAllNodes(option)[index].performClick()
    }

    /** Letters picked from the word-letter grid, then Check answer. */
    private fun spell(word: String) {
        word.forEach { tapLast(it.toString()) }
        tap("Check answer")
    }

    @Test
    @SignedInAs
    fun multipleChoiceTrueFalseAndTextInput_layout1() {
        start("World Capitals", "What is the capital of France?")
        tap("Paris")
        // A question takes one answer: the same one again, seconds later, counts for nothing.
        seconds(3)
        tap("Paris")
        tap("Continue")
        waitFor("Canberra is the capital of Australia.")
        tap("False")
        tap("Continue")
        waitFor("Type the capital of Japan.")
        compose.onNode(hasSetTextAction()).performTextInput("Tokyo")
        tap("Check answer")
        tap("Continue")
        assertResult(passed = true, score = 20, rate = "66.67")
    }

    @Test
    @SignedInAs
    fun textImageScratchAndWordLetterGoOnByThemselves_layout2() {
        start("Famous Landmarks", "Which tower is this?")
        tap("Eiffel Tower")
        // The scratch question shows only its image to scratch, and its options.
        waitFor("Berlin Wall")
        tap("Berlin Wall")
        waitFor("Spell the city of the Colosseum.")
        spell("ROME")
        assertResult(passed = true, score = 20, rate = "66.67")
    }

    /** Layout 3 marks each answer in its top bar and on the next-question sheet, whose button goes on. */
    @Test
    @SignedInAs
    fun answersMarkedOnTheNextQuestionSheet_layout3() {
        start("Movie Night", "Who directed Jaws?", tab = "Entertainment")
        tap("Steven Spielberg")
        waitFor("Correct answer!")
        assertTrue(exists(hasContentDescription("Answered Correctly")))
        tapShown("Next question")
        waitFor("Spell the name of the lion king.")
        spell("SIMB")
        waitFor("Wrong answer")
        assertTrue(exists(hasContentDescription("Answered Incorrectly")))
        tapShown("Next question")
        assertResult(passed = true, score = 10, rate = "50.00")
    }

    /** Each layout's top bar: the countdown covers the whole quiz, and at zero the result shows. */
    private fun timesOut() {
        start("Mixed Trivia", "The Battle of Hastings was in 1066.")
        val time = shownTime()
        seconds(3)
        assertTrue(shownTime() in time - 4..time - 2)
        tap("True")
        seconds(60)
        assertResult(passed = true, score = 10, rate = "50.00")
    }

    @Test @SignedInAs fun timeUp_layout1() = timesOut()
    @Test @SignedInAs fun timeUp_layout2() = timesOut()
    @Test @SignedInAs fun timeUp_layout3() = timesOut()

    /** Hearts spent on the first question; the per-question limits hold, and the next question lifts them. */
    @Test
    @SignedInAs
    fun heartsSpendOnTheServer_layout2() {
        ada.hearts["time_extension"] = 4
        start("World Capitals", "What is the capital of France?")
        // The hearts come on their own call, which may answer after the question shows.
        waitFor("4")
        tapHeart("Fifty-Fifty")
        tapHeart("Fifty-Fifty")
        waitUntil { ada.hearts["fifty_fifty"] == 2 }
        val time = shownTime()
        repeat(4) { tapHeart("Time Extension") }
        waitUntil { ada.hearts["time_extension"] == 1 }
        assertTrue(shownTime() in time + 28..time + 30)
        tapHeart("Magic Hint")
        waitUntil { shown("It is on the Seine.") }
        tap("Close")
        waitUntil { !exists(text("It is on the Seine.")) }
        tapHeart("Magic Hint")
        seconds(1)
        assertEquals(2, ada.hearts["magic_hint"])
        // Pass asks first: Cancel stays, Use moves on.
        tapHeart("Pass Question")
        waitFor("Use Pass question")
        tap("Cancel")
        tapHeart("Pass Question")
        tap("Use")
        waitFor("Canberra is the capital of Australia.")
        waitUntil { ada.hearts["pass_question"] == 2 }
        // A true/false question has no two wrong options to take away: no heart spent.
        tapHeart("Fifty-Fifty")
        tapHeart("Time Extension")
        waitUntil { ada.hearts["time_extension"] == 0 }
        assertEquals(2, ada.hearts["fifty_fifty"])
    }

    @Test
    @SignedInAs
    fun noHeartOfAKindSpendsNothing_layout1() {
        ada.hearts.keys.forEach { ada.hearts[it] = 0 }
        start("World Capitals", "What is the capital of France?")
        listOf("Fifty-Fifty", "Time Extension", "Magic Hint", "Pass Question").forEach { tapHeart(it) }
        if (exists(text("Use"))) tap("Use")
        seconds(2)
        assertTrue(exists(text("What is the capital of France?")))
        assertFalse(exists(text("It is on the Seine.")))
        assertTrue(ada.hearts.values.all { it == 0 })
    }

    /** Starts Quick Maths, whose sheet asks for an ad first, up to its Earn hearts screen. */
    private fun openEarnHearts() {
        waitFor("500")
        tap("Science"); waitFor("Quick Maths"); tap("Quick Maths")
        tap("Watch an ad to play")
        waitFor("Start now"); tap("Start now")
        waitFor("Earn hearts")
    }

    /** A quiz that asks for an ad first (its Start needs one too): watching one on Earn hearts adds hearts of every kind. */
    @Test
    @SignedInAs
    fun watchForHearts_withAds_layout1() {
        openEarnHearts()
        tap("Watch an ad to play")
        waitUntil { ada.hearts.values.all { it == 3 + RewardedAd.REWARD_AMOUNT } && exists(text("13")) }
        // Math questions are judged like the others; their options show as LaTeX, in the server's order.
        waitUntil { compose.activity.imageLoader.memoryCache!!.keys.any { "from=" in it.key } }
        mathOption(0); tap("Continue")
        mathOption(3); tap("Continue")
        tap("True"); tap("Continue")
        assertResult(passed = true, score = 20, rate = "66.67")
    }

    @Test
    @SignedInAs
    fun declineGoesOnToTheQuiz_withAds_layout1() {
        openEarnHearts()
        tap("No thanks")
        waitUntil { exists(hasContentDescription("Fifty-Fifty")) }
        assertTrue(ada.hearts.values.all { it == 3 })
    }

    /** Back warns first; Exit goes home and the server records the quiz played, with no points. */
    @Test
    @SignedInAs
    fun exitAfterTheWarning_layout1() {
        start("Famous Landmarks", "Which tower is this?")
        tap("Eiffel Tower")
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("Exit Quiz")
        tap("Cancel")
        tapHeart("Back")
        waitFor("Exit Quiz")
        tap("Exit")
        waitUntil { ada.completions[2] == false }
        waitFor("500")
        assertFalse(exists(text("Famous Landmarks")))
    }

    /** Mixed Trivia: the first answer right, then [secondAnswer] (7 is right). */
    private fun playMixedTrivia(secondAnswer: String) {
        start("Mixed Trivia", "The Battle of Hastings was in 1066.")
        tap("True"); tap("Continue")
        tap(secondAnswer); tap("Continue")
    }

    /** Collect points credits the reward; a non-pro user then gets the remove-ads screen. */
    @Test
    @SignedInAs
    fun collectPointsThenRemoveAds_layout1() {
        playMixedTrivia(secondAnswer = "5")
        assertResult(passed = true, score = 10, rate = "50.00")
        assertTrue(exists(text("30")))
        tap("Collect points")
        waitUntil { ada.credits == 530 }
        waitFor("Go ad-free")
        // The remove-ads screen carries the native ad for this non-pro user.
        assertTrue(compose.activity.window.decorView.tree().any { it is NativeAdView })
        tap("Remove ads")
        // Home turns the click into the premium offer.
        waitUntil { exists(hasText("\$4.99", substring = true)) }
    }

    /** A pro user's collected quiz goes back to Home, without the remove-ads screen. */
    @Test
    @SignedInAs
    fun proSkipsRemoveAds_layout1() {
        app.makePro()
        playMixedTrivia(secondAnswer = "5")
        waitFor("Collect points")
        tap("Collect points")
        waitFor("530")
        AppRule.runFor(1_000, compose.mainClock)
        assertFalse(exists(text("Go ad-free")))
        assertTrue(exists(text("530")))
    }

    /** Leaving a passed, rewarded quiz's result by its back arrow records it with zeros. */
    @Test
    @SignedInAs
    fun leavingTheResultSendsZeros_layout1() {
        playMixedTrivia(secondAnswer = "7")
        assertResult(passed = true, score = 20, rate = "100.00")
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick)).onFirst().performClick()
        waitUntil { ada.completions[6] == false }
        waitFor("Go ad-free")
        assertEquals(500, ada.credits)
    }
}
