package com.vallarel.quizapp.ui.home.cashout

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.vallarel.quizapp.R
import com.vallarel.quizapp.testing.AppRule
import com.vallarel.quizapp.testing.SignedInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J34-J37: cash-outs, a category's cash-outs, a cash-out request and credits to hearts. */
@RunWith(RobolectricTestRunner::class)
class CashOutTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val host = app.hiltHost()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<HiltHostActivity>()

    private val done = mutableListOf<String>()
    private val ada get() = app.data.findByEmail("ada@quiz.test")!!

    @Before
    fun settings() = app.loadAppSettings()

    private fun waitForText(text: String) = AppRule.waitUntil {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForToast(id: Int) = AppRule.waitUntil {
        compose.waitForIdle()
        ShadowToast.getTextOfLatestToast() == app.context.getString(id)
    }

    /** Answers the confirmation dialog once it shows. */
    private fun confirm() {
        AppRule.waitUntil { compose.onAllNodesWithText("Yes", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Yes", useUnmergedTree = true).performClick()
    }

    private fun showList() = compose.setContent {
        CashOutsListScreen(
            onBackPress = { done += "back" },
            navigateToCashOutCategory = { done += "category $it" },
            navigateToBuyMoreCreditsScreen = { done += "buy" }
        )
    }

    /** PayPal's cash-outs; signed in, once the credits (500, as the first cash-out's points) show. */
    private fun showPayPal(signedIn: Boolean = true) {
        compose.setContent {
            CashOutCategoryDetailScreen(categoryId = 1, onBackPress = { done += "back" }, onSuccessBack = { done += "success" })
        }
        AppRule.waitUntil { compose.onAllNodesWithText("500").fetchSemanticsNodes().size == if (signedIn) 2 else 1 }
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun theListShowsTheCategoriesButHeartsTheHeartsPacksAndTheCredits() {
        showList()
        waitForText("Gift Cards")
        waitForText("500")
        compose.onNodeWithText("PayPal").assertExists()
        assertTrue(compose.onAllNodesWithText("Hearts").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("5 Fifty-Fifty hearts").assertExists()
        compose.onNodeWithText("3 ❤️").assertExists()

        compose.onNodeWithText("Gift Cards").performClick()
        compose.onAllNodesWithContentDescription("credits icon")[1].performClick()
        assertEquals(listOf("category 2", "buy"), done)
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
        assertEquals(listOf("back", "success"), done)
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
        assertEquals(listOf("back"), done)
    }
}
