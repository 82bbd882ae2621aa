package com.vallarel.quizapp.ui.home.leaderboard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.vallarel.quizapp.stubserver.RegisterRequest
import com.vallarel.quizapp.testing.AppRule
import com.vallarel.quizapp.testing.SignedInAs
import com.vallarel.quizapp.testing.continueAsGuest
import com.vallarel.quizapp.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The leaderboard by period, from Home's leaderboard button. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** Home's leaderboard button, once Home shows it. */
    private fun show() {
        // Lets the test read the background colour off the row's modifiers.
        isDebugInspectorInfoEnabled = true
        AppRule.waitUntil(clock = compose.mainClock) {
            compose.onAllNodesWithContentDescription("Leaderboard").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription("Leaderboard").performClick()
    }

    @After
    fun inspectorInfoOff() {
        isDebugInspectorInfoEnabled = false
    }

    /** The colour of the nearest background around [name]: its row's. */
    private fun rowBackground(name: String): Color? =
        generateSequence(compose.onNodeWithText(name).fetchSemanticsNode().layoutInfo) { it.parentInfo }
            .flatMap { info -> info.getModifierInfo().map { it.modifier } }
            .filterIsInstance<InspectableValue>()
            .firstOrNull { it.nameFallback == "background" }
            ?.valueOverride as Color?

    private fun waitForText(text: String) = AppRule.waitUntil(clock = compose.mainClock) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    /** The names as the rows show them, top to bottom, against the server's order for [type]. */
    private fun assertServerOrder(type: String, points: (com.vallarel.quizapp.stubserver.LeaderboardItem) -> Int?) {
        val rows = app.data.leaderboard(type)
        waitForText("${points(rows.first())} points")
        compose.waitForIdle()
        assertEquals(rows.map { it.name }, rows.map { it.name }.sortedBy { top(it) })
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun dailyFirstThenEachPeriodInTheServersOrderWithMedalsAndTheUsersRowMarked() {
        app.data.register(RegisterRequest("Linus Pauling", "linus@quiz.test", "secret1", "secret1", null))
        show()
        assertServerOrder("daily") { it.dailyPoints }
        // Alan 80, Ada 40, Grace 0, Linus 0: medals for the first three, a number for the fourth.
        assertTrue(listOf("1", "2", "3").all { compose.onAllNodesWithText(it).fetchSemanticsNodes().isEmpty() })
        compose.onNodeWithText("4").assertExists()

        // Ada's own row has a background; the others are transparent.
        assertNotEquals(Color.Transparent, rowBackground("Ada Lovelace"))
        assertEquals(Color.Transparent, rowBackground("Alan Turing"))
        assertEquals(Color.Transparent, rowBackground("Grace Hopper"))

        for ((chip, points) in listOf<Pair<String, (com.vallarel.quizapp.stubserver.LeaderboardItem) -> Int?>>(
            "Weekly" to { it.weeklyPoints }, "Monthly" to { it.monthlyPoints }, "Lifetime" to { it.lifetimePoints })) {
            compose.onNodeWithText(chip).performClick()
            assertServerOrder(chip.lowercase(), points)
        }
    }

    @Test
    fun noRowsShowsNoDataAndAFailedLoadShowsTheError() {
        for (email in listOf("ada@quiz.test", "alan@quiz.test", "grace@quiz.test")) {
            app.data.deleteAccount(app.data.findByEmail(email)!!)
        }
        compose.continueAsGuest()
        show()
        waitForText("No leaderboard data")

        app.server.stop()
        compose.onNodeWithText("Weekly").performClick()
        waitForText("Error loading leaderboard")
    }
}
