package com.vallarel.quizapp.ui.home.cashout.buymorecredits

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.vallarel.quizapp.testing.AppRule
import com.vallarel.quizapp.testing.SignedInAs
import com.vallarel.quizapp.ui.home.cashout.HiltHostActivity
import com.vallarel.quizapp.ui.home.cashout.hiltHost
import com.vallarel.quizapp.ui.home.cashout.loadAppSettings
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J38: credit packages bought through the Play billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class BuyMoreCreditsTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val host = app.hiltHost()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<HiltHostActivity>()

    private val ada get() = app.data.findByEmail("ada@quiz.test")!!

    private fun buyStarterPack() {
        app.loadAppSettings()
        compose.setContent { BuyMoreCreditsScreen(onBackPress = {}) }
        AppRule.waitUntil { compose.onAllNodesWithText("0.99 USD").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("550 credits").assertExists()
        compose.onNodeWithText("Starter pack").performClick()
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun anUnpaidPurchaseAddsNothing() {
        buyStarterPack()
        Thread.sleep(500)
        compose.waitForIdle()
        assertEquals(500, ada.credits)
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun aPaidPackageAddsItsCreditsOnTheServer() {
        BillingClient.purchaseResponder = { Purchase(listOf(it)) }
        buyStarterPack()
        AppRule.waitUntil { ada.credits == 600 }
    }
}
