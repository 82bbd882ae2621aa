package com.vallarel.quizapp.ui.home.cashout

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso.pressBack
import com.vallarel.quizapp.R
import com.vallarel.quizapp.testing.AppRule
import com.vallarel.quizapp.testing.SignedInAs
import com.vallarel.quizapp.testing.continueAsGuest
import com.vallarel.quizapp.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** From Home's Cash Outs: the list, a category's cash-outs, a cash-out request and credits to hearts. */
@RunWith(RobolectricTestRunner::class)
class CashOutTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val ada get() = app.data.findByEmail("ada@quiz.test")!!

    private fun waitUntil(condition: () -> Boolean) = AppRule.waitUntil(clock = compose.mainClock, condition = condition)

    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    private fun waitForText(text: String) = waitUntil { count(text) > 0 }

    private fun waitForToast(id: Int) = waitUntil {
        ShadowToast.getTextOfLatestToast() == app.context.getString(id)
    }

    /** Answers the confirmation dialog once it shows. */
    private fun confirm() {
        waitUntil { compose.onAllNodesWithText("Yes", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Yes", useUnmergedTree = true).performClick()
    }

    /** Home's Cash Outs, until the list shows [shown] (the categories, by default). */
    private fun showList(shown: String = "Gift Cards") {
        waitUntil { compose.onAllNodesWithContentDescription("Cash Outs").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Cash Outs").performClick()
        waitForText(shown)
    }

    /** PayPal's cash-outs from the list; signed in, once the credits (500, as the first cash-out's points) show. */
    private fun showPayPal(signedIn: Boolean = true) {
        showList()
        compose.onNodeWithText("PayPal").performClick()
        waitUntil { count("Gift Cards") == 0 && count("500") == if (signedIn) 2 else 1 }
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun theListShowsTheCategoriesButHeartsTheHeartsPacksAndTheCredits() {
        showList()
        waitForText("500")
        compose.onNodeWithText("PayPal").assertExists()
        assertTrue(compose.onAllNodesWithText("Hearts").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("5 Fifty-Fifty hearts").assertExists()
        compose.onNodeWithText("3 ❤️").assertExists()

        compose.onNodeWithText("Gift Cards").performClick()
        waitForText("10.0 EUR")
        pressBack()
        waitForText("5 Fifty-Fifty hearts")
        compose.onAllNodesWithContentDescription("credits icon")[1].performClick()
        waitForText("Starter pack")
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun aListTheServerFailsShowsItsError() {
        app.data.failing += "GET cashout-categories"
        showList(shown = "Error: Server error.")
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun aCategoryShowsItsOwnCashOuts() {
        showPayPal()
        compose.onNodeWithText("PayPal").assertExists()
        compose.onNodeWithText("10.0 USD").assertExists()
        compose.onNodeWithText("950").assertExists()
        assertTrue(compose.onAllNodesWithText("10.0 EUR").fetchSemanticsNodes().isEmpty())
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun aConfirmedCashOutIsRecordedAndPaidWithCreditsThenTheScreenCloses() {
        showPayPal()
        compose.onNodeWithText("5.0 USD").performClick()
        confirm()

        waitForToast(R.string.cashout_request_success)
        assertEquals(0, ada.credits)
        assertEquals("PayPal 5 USD", ada.cashOutRequests.single().first.cashOutTitle)
        waitForText("Gift Cards")
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun aCashOutCostingMoreThanTheCreditsIsRefused() {
        showPayPal()
        compose.onNodeWithText("10.0 USD").performClick()

        waitForToast(R.string.insufficient_points)
        assertTrue(compose.onAllNodesWithText("Yes").fetchSemanticsNodes().isEmpty())
        assertEquals(500, ada.credits)
    }

    @Test
    fun aGuestIsAskedToSignIn() {
        compose.continueAsGuest()
        showPayPal(signedIn = false)
        compose.onNodeWithText("5.0 USD").performClick()

        waitForToast(R.string.login_to_cashout)
        assertTrue(compose.onAllNodesWithText("Yes").fetchSemanticsNodes().isEmpty())
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun aHeartsPackTurnsCreditsIntoHearts() {
        showList()
        waitForText("500")
        compose.onNodeWithText("5 Fifty-Fifty hearts").performClick()
        confirm()

        waitForToast(R.string.credits_successfully_converted_to_hearts)
        assertEquals(450, ada.credits)
        assertEquals(8, ada.hearts["fifty_fifty"])
        // Back on Home.
        waitUntil { count("5 Fifty-Fifty hearts") == 0 }
        compose.onNodeWithContentDescription("Cash Outs").assertExists()
    }
}
