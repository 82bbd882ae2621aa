package com.vallarel.quizapp.ui.home

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.testing.AppRule
import com.vallarel.quizapp.testing.SignedInAs
import com.vallarel.quizapp.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Going pro from Home's premium dialog, and pro restored or revoked at start, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class GoProTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val ada get() = app.data.findByEmail("ada@quiz.test")!!

    private fun waitUntil(condition: () -> Boolean) = AppRule.waitUntil(clock = compose.mainClock, condition = condition)

    private fun showHome() = waitUntil { compose.onAllNodesWithText("500").fetchSemanticsNodes().isNotEmpty() }

    private fun buyPro() {
        showHome()
        // Home shows the premium button once app settings (fetched after the credits) say in-app purchase is on.
        waitUntil { compose.onAllNodesWithContentDescription("Premium").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Premium").performClick()
        // The stand-in prices upgrade_to_pro at $4.99.
        waitUntil { compose.onAllNodesWithText("\$4.99", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("\$4.99", substring = true).performClick()
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun anUnpaidPurchaseLeavesTheUserNonPro() {
        buyPro()
        AppRule.runFor(500, compose.mainClock)
        assertFalse(app.stored().isPro)
        assertTrue(ada.payments.isEmpty())
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun aPaidPurchaseStoresProAndRecordsThePayment() {
        BillingClient.purchaseResponder = { Purchase(listOf(it)) }
        buyPro()
        waitUntil { ada.isPro }
        assertTrue(app.stored().isPro)
        assertEquals("purchased", ada.payments.single().status)
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun anOwnedProPurchaseRestoresProAtStart() {
        BillingClient.ownedPurchases = listOf(Purchase(listOf("upgrade_to_pro"), isAcknowledged = true))
        showHome()
        waitUntil { app.stored().isPro }
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun proWithoutAnOwnedPurchaseIsRevokedAtStart() {
        runBlocking { (app.context as QuizApplication).protoManager.setIsPro(true) }
        showHome()
        waitUntil { !app.stored().isPro }
    }
}
