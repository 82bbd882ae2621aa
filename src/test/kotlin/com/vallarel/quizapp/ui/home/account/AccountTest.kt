package com.vallarel.quizapp.ui.home.account

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import com.vallarel.quizapp.datastore.internalDataStore
import com.vallarel.quizapp.testing.AppRule
import com.vallarel.quizapp.testing.SignedInAs
import com.vallarel.quizapp.testing.continueAsGuest
import com.vallarel.quizapp.ui.MainActivity
import com.vallarel.quizapp.ui.home.quiz.play.QuizPlayViewModel
import com.vallarel.quizapp.ui.home.settings.SettingsViewModel
import com.vallarel.quizapp.stubserver.CashOutRequest
import com.vallarel.quizapp.stubserver.RewardHistory
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The account area, each screen from Home's account button, signed in as ada. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class AccountTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val ada get() = app.data.findByEmail("ada@quiz.test")!!

    private fun until(condition: () -> Boolean) = AppRule.waitUntil(clock = compose.mainClock, condition = condition)

    private fun waitFor(matcher: SemanticsMatcher) {
        until { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
    }

    private fun waitForText(text: String) = waitFor(hasText(text, ignoreCase = true))

    private fun tap(text: String) = compose.onNodeWithText(text, ignoreCase = true).performClick()

    /** Welcome, as a signed-out user meets it: its Continue button. */
    private fun waitForWelcome() = waitForText("Continue")

    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    private fun openAccount() {
        waitFor(hasContentDescription("Account") and hasClickAction())
        compose.onNode(hasContentDescription("Account") and hasClickAction()).performClick()
        waitForText("Ada Lovelace")
    }

    /** Account, then its [row], until [mark] shows. */
    private fun openFromAccount(row: String, mark: String) {
        openAccount()
        tap(row)
        waitForText(mark)
    }

    private fun webView(view: View = compose.activity.window.decorView): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    @SignedInAs
    fun accountShowsTheUserAndEachRowLeadsToItsScreen() {
        openAccount()
        compose.onNodeWithText("A").assertExists()
        compose.onNodeWithText("500 credits").assertExists()
        compose.onNodeWithText("Quiz App - Version 1.0").assertExists()
        // Ada has no rewards and no cash-out requests: their screens show their empty states.
        listOf(
            "My account information" to "Delete my account",
            "Reward history" to "No rewards yet",
            "Payouts history" to "No cash-out requests",
            "Refer a friend" to "Share referral code",
            "Settings" to "Push notifications",
            "Languages" to "Türkçe",
        ).forEach { (row, mark) ->
            tap(row)
            waitForText(mark)
            back()
            waitForText("Ada Lovelace")
        }
    }

    @Test
    @SignedInAs
    fun editedNamesAreSavedOnTheServerAndSaveStaysOffUntilAFieldChanges() {
        openFromAccount("My account information", "Delete my account")
        compose.onNodeWithText("Save").assertIsNotEnabled()
        compose.onNode(hasSetTextAction() and hasText("Ada")).performTextReplacement(" Augusta ")
        compose.onNodeWithText("Save").assertIsEnabled().performClick()

        until { ada.name == "Augusta Lovelace" }
        // The field shows the server's answer (trimmed), so nothing is left to save.
        waitFor(hasSetTextAction() and hasText("Augusta"))
        compose.onNodeWithText("Save").assertIsNotEnabled()
    }

    @Test
    @SignedInAs
    fun serverErrorsOnSaveAndDeleteAreShownAndChangeNothing() {
        openFromAccount("My account information", "Delete my account")
        compose.onNode(hasSetTextAction() and hasText("Ada")).performTextReplacement("")
        tap("Save")
        until { ShadowToast.getTextOfLatestToast() == "The first name field is required." }
        assertEquals("Ada Lovelace", ada.name)

        // The server no longer knows the session: deleting fails, and the session stays.
        app.data.deleteAccount(ada)
        tap("Delete my account")
        compose.onNode(hasText("Delete") and hasAnyAncestor(isDialog())).performClick()
        until { ShadowToast.getTextOfLatestToast() == "Unauthenticated." }
        assertTrue(app.stored().isLoggedIn)
        compose.onNodeWithText("Delete my account").assertExists()
    }

    @Test
    @SignedInAs
    fun deletingTheAccountAfterTheDialogDeletesItOnTheServerAndLeadsToWelcome() {
        openFromAccount("My account information", "Delete my account")
        tap("Delete my account")
        compose.onNode(hasText("Delete") and hasAnyAncestor(isDialog())).performClick()
        waitForWelcome()
        assertNull(app.data.findByEmail("ada@quiz.test"))
        assertEquals("", app.stored().token)
        assertFalse(app.stored().isLoggedIn)
    }

    @Test
    @SignedInAs
    fun afterSigningOutWelcomeShowsAndHomesAccountButtonLeadsToWelcome() {
        openAccount()
        tap("Sign out")
        compose.onNode(hasText("Sign out") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        waitForWelcome()
        assertEquals("", app.stored().token)
        assertEquals("", app.stored().userId)
        assertFalse(app.stored().isLoggedIn)

        // On to Home as a guest: the account button leads to Welcome.
        compose.continueAsGuest()
        waitFor(hasContentDescription("Account") and hasClickAction())
        compose.onNode(hasContentDescription("Account") and hasClickAction()).performClick()
        waitForWelcome()
    }

    @Test
    @SignedInAs
    fun rewardHistoryListsTheServersRowsWithTheirStatusLabels() {
        listOf("credited", "rejected", "pending", "held").forEachIndexed { i, status ->
            ada.rewards += RewardHistory(i + 1, "Reward $status", 10 + i, status, "2026-12-0${i + 1} 10:00")
        }
        openFromAccount("Reward history", "Reward held")
        compose.onNodeWithText("2026-12-01 10:00").assertExists()
        compose.onNodeWithText("13").assertExists()
        listOf("Credited", "Rejected", "Pending", "Unknown").forEach { compose.onNodeWithText(it).assertExists() }
    }

    @Test
    @SignedInAs
    fun payoutsHistoryListsTheUsersCashOutRequests() {
        ada.cashOutRequests += CashOutRequest(7, "PayPal 5 USD", "5.00 USD", "approved", "2026-12-01 10:00") to 1
        openFromAccount("Payouts history", "PayPal 5 USD")
        compose.onNodeWithText("5.00 USD").assertExists()
        compose.onNodeWithText("2026-12-01 10:00").assertExists()
    }

    @Test
    @SignedInAs
    fun referAFriendShowsTheCodeAndTotalsCopiesTheCodeAndSharesIt() {
        ada.referredCount = 3
        ada.referredPoints = 150
        val code = ada.referralCode
        openFromAccount("Refer a friend", code)
        compose.onNodeWithText("Invite friends and earn 50 credits").assertExists()
        compose.onNode(hasText("150") and hasAnySibling(hasText("Total earnings"))).assertExists()
        compose.onNode(hasText("3") and hasAnySibling(hasText("Total referred"))).assertExists()

        tap(code)
        val clipboard = compose.activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Referral code copied", ShadowToast.getTextOfLatestToast())

        tap("Share referral code")
        val chooser = shadowOf(compose.activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Use my referral code: $code"))
    }

    @Test
    @SignedInAs
    fun theNotificationsSwitchIsStoredAndSentToTheServer() {
        ada.pushAllowed = false
        openFromAccount("Settings", "Push notifications")
        tap("Push notifications")
        until { app.stored().isNotificationsEnabled && ada.pushAllowed }
    }

    @Test
    @SignedInAs
    fun theDarkModeSwitchTurnsTheAppsThemeDark() {
        openFromAccount("Settings", "Dark mode")
        // MainActivity's theme follows its own SettingsViewModel, the one this provider returns.
        val activityViewModel = ViewModelProvider(compose.activity)[SettingsViewModel::class.java]
        assertFalse(activityViewModel.isDarkModeEnabled().value)
        tap("Dark mode")
        until { activityViewModel.isDarkModeEnabled().value }
        assertTrue(app.stored().isDarkModeEnabled)
    }

    @Test
    @SignedInAs
    fun theSoundSwitchIsStoredAndIsWhatThePlayScreensSoundCallReads() {
        openFromAccount("Settings", "Sound effects")
        tap("Sound effects")
        until { app.stored().isSoundEnabled }
        // QuizPlayViewModel.playSound plays only while isSoundEnabled holds.
        val play = ViewModelProvider(compose.activity)[QuizPlayViewModel::class.java]
        until { play.isSoundEnabled.value }
    }

    @Test
    @SignedInAs
    fun languagesAreSearchableAndChoosingOneStoresItAndRecreatesTheActivityInIt() {
        openFromAccount("Languages", "English")
        val search = compose.onNode(hasSetTextAction())
        search.performTextReplacement("xyz")
        waitForText("No languages")
        search.performTextReplacement("TÜR")
        waitForText("Türkçe")
        compose.onNodeWithText("English").assertDoesNotExist()

        val before = compose.activity
        tap("Türkçe")
        until { app.stored().locale == "tr" && compose.activity !== before }
        assertEquals("tr", Locale.getDefault().language)
        assertEquals("tr", compose.activity.resources.configuration.locales[0].language)
        // The recreated activity shows the app's Turkish texts; English brings the English ones back.
        waitForText("Diller")
        val turkish = compose.activity
        tap("English")
        until { app.stored().locale == "en" && compose.activity !== turkish }
        waitForText("Languages")
        // The next test's application reads the stored language before AppRule clears it.
        runBlocking { app.context.internalDataStore.updateData { it.toBuilder().setLocale("").build() } }
    }

    @Test
    @SignedInAs
    fun helpPrivacyAndTermsOpenTheirPagesInTheWebViewWithABackArrow() {
        openAccount()
        val settings = app.data.appSettings
        listOf("Help" to settings.helpUrl, "Privacy Policy" to settings.privacyUrl, "Terms of Use" to settings.termsUrl)
            .forEach { (row, url) ->
                tap(row)
                until { webView()?.let { shadowOf(it).lastLoadedUrl } == url }
                compose.onNode(hasClickAction() and hasAnySibling(hasText(row))).performClick()
                waitForText("Ada Lovelace")
            }
    }
}
