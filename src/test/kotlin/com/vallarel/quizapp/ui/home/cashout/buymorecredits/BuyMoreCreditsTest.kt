package com.vallarel.quizapp.ui.home.cashout.buymorecredits

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.vallarel.quizapp.testing.AppRule
import com.vallarel.quizapp.testing.SignedInAs
import com.vallarel.quizapp.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Credit packages bought through the Play billing stand-in, from Home's Cash Outs and its credits chip. */
@RunWith(RobolectricTestRunner::class)
class BuyMoreCreditsTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val ada get() = app.data.findByEmail("ada@quiz.test")!!

    private fun waitUntil(condition: () -> Boolean) = AppRule.waitUntil(clock = compose.mainClock, condition = condition)

    private fun buyStarterPack() {
        waitUntil { compose.onAllNodesWithContentDescription("Cash Outs").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Cash Outs").performClick()
        // The list's second credits icon is its add-credits chip.
        waitUntil { compose.onAllNodesWithContentDescription("credits icon").fetchSemanticsNodes().size > 1 }
        compose.onAllNodesWithContentDescription("credits icon")[1].performClick()
        waitUntil { compose.onAllNodesWithText("0.99 USD").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("550 credits").assertExists()
        compose.onNodeWithText("Starter pack").performClick()
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun anUnpaidPurchaseAddsNothing() {
        buyStarterPack()
        AppRule.runFor(500, compose.mainClock)
        assertEquals(500, ada.credits)
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun aPaidPackageAddsItsCreditsOnTheServer() {
        BillingClient.purchaseResponder = { Purchase(listOf(it)) }
        buyStarterPack()
        waitUntil { ada.credits == 600 }
    }
}
