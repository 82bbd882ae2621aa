package com.vallarel.quizapp.ui.auth

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso.pressBack
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.testing.AppRule
import com.vallarel.quizapp.testing.AppRule.Companion.SEED_PASSWORD
import com.vallarel.quizapp.testing.continueAsGuest
import com.vallarel.quizapp.ui.MainActivity
import com.vallarel.quizapp.util.AuthScreenType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sign-in, sign-up and guest entry from MainActivity, as a signed-out user goes: Welcome, its
 * Continue, Sign in and Sign up, in the layout that the server's app-settings name (the seed's
 * layout 1 unless a test starts the app again in another).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class AuthJobsTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val protoManager get() = (app.context as QuizApplication).protoManager
    private var restarted: ActivityScenario<MainActivity>? = null

    @After
    fun closeRestarted() {
        restarted?.close()
    }

    /** Closes the app and starts it again, signed out, in the auth layout [type] that the server now names. */
    private fun restartIn(type: AuthScreenType) {
        app.data.appSettings = app.data.appSettings.copy(authScreenType = type.name)
        runBlocking { protoManager.setToken(""); protoManager.setIsLoggedIn(false) }
        (restarted ?: compose.activityRule.scenario).close()
        restarted = ActivityScenario.launch(MainActivity::class.java)
    }

    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))
    private fun button(text: String, ignoreCase: Boolean = false) = compose.onNode(hasClickAction() and hasText(text, ignoreCase = ignoreCase))
    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty()
    private fun waitUntil(condition: () -> Boolean) = AppRule.waitUntil(clock = compose.mainClock, condition = condition)
    private fun waitForText(text: String) = waitUntil { shows(text) }
    private fun onHome() = compose.onAllNodes(hasContentDescription("Cash Outs")).fetchSemanticsNodes().isNotEmpty()

    /** Welcome alone, once a screen over it has gone: its Continue (layouts 1 and 2) or Sign in with email (layout 3). */
    private fun waitForWelcome() = waitUntil {
        (shows("Continue") || shows("Sign in with email")) && !shows("Forgot password?") && !shows("Confirm password")
    }

    /** Sign in (with [email] in its field) or, with [signIn] false, Sign up. */
    private fun waitForScreen(signIn: Boolean, email: String) = waitUntil {
        shows(if (signIn) "Forgot password?" else "Confirm password") &&
            compose.onAllNodes(hasSetTextAction() and hasText(email)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Welcome's email and Continue (layouts 1 and 2). */
    private fun continueWith(email: String) {
        waitForWelcome()
        field("Email").performTextReplacement(email)
        button("Continue", ignoreCase = true).performClick()
    }

    /** Answers the sign-in activity the app started, as the SDK's sign-in screen would. */
    private fun answerSignIn(resultCode: Int, data: Intent?) {
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        shadowOf(compose.activity).receiveResult(started.intent, resultCode, data)
    }

    /** Layouts 1 and 2 check the email; layout 3 leaves it to the next screen. */
    @Test
    fun continueWithEmailGoesToSignInOrSignUpAndAnInvalidEmailGoesNowhere() {
        for (type in listOf(AuthScreenType.AUTH_SCREEN_TYPE_1, AuthScreenType.AUTH_SCREEN_TYPE_2)) {
            if (type != AuthScreenType.AUTH_SCREEN_TYPE_1) restartIn(type)
            continueWith("not-an-email")
            waitForText("Invalid email")
            assertTrue(type.name, !shows("Forgot password?") && !shows("Confirm password"))

            for ((email, signIn) in listOf("ada@quiz.test" to true, "new@quiz.test" to false)) {
                continueWith(email)
                waitForScreen(signIn, email)
                pressBack()
            }
        }
        restartIn(AuthScreenType.AUTH_SCREEN_TYPE_3)
        waitForWelcome()
        button("Sign in with email").performClick()
        waitForScreen(signIn = true, email = "")
        pressBack()
        waitForWelcome()
        button("Don't have an account? Sign up").performClick()
        waitForScreen(signIn = false, email = "")
    }

    @Test
    fun googleAndFacebookGoTheEmailWayAndACancelStaysOnWelcome() {
        waitForWelcome()
        button("Google").performClick()
        answerSignIn(Activity.RESULT_CANCELED, null)
        button("Google").performClick()
        answerSignIn(Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, "ada@quiz.test"))
        waitForScreen(signIn = true, email = "ada@quiz.test")
        pressBack()

        waitForWelcome()
        button("Facebook").performClick()
        answerSignIn(Activity.RESULT_CANCELED, null)
        button("Facebook").performClick()
        answerSignIn(Activity.RESULT_OK, Intent().putExtra(LoginManager.EXTRA_EMAIL, "fb@quiz.test"))
        waitForScreen(signIn = false, email = "fb@quiz.test")
    }

    /** Sign-in in each of the three layouts: a wrong password shows the server's message, the right one goes Home. */
    @Test
    fun signInInEachLayout() {
        for (type in AuthScreenType.entries) {
            if (type != AuthScreenType.AUTH_SCREEN_TYPE_1) restartIn(type)
            if (type == AuthScreenType.AUTH_SCREEN_TYPE_3) {
                waitForWelcome()
                button("Sign in with email").performClick()
                waitForScreen(signIn = true, email = "")
                field("Email").performTextInput("ada@quiz.test")
            } else {
                continueWith("ada@quiz.test")
                waitForScreen(signIn = true, email = "ada@quiz.test")
            }
            field("Password").performTextInput("wrong-password")
            button("Sign in", ignoreCase = true).performClick()
            waitForText("These credentials do not match our records.")
            assertEquals("", app.stored().token)

            field("Password").performTextClearance()
            field("Password").performTextInput(SEED_PASSWORD)
            button("Sign in", ignoreCase = true).performClick()
            waitUntil { onHome() && app.stored().isLoggedIn }
            assertTrue(type.name, app.stored().token.isNotEmpty())
        }
    }

    @Test
    fun forgotPasswordShowsTheSentMessageOrTheError() {
        continueWith("ada@quiz.test")
        waitForScreen(signIn = true, email = "ada@quiz.test")
        button("Forgot password?").performClick()
        waitForText("Password reset email sent")
    }

    /** The account is gone by the time its user asks for a new password. */
    @Test
    fun forgotPasswordForAnUnknownEmailShowsTheServersMessage() {
        continueWith("ada@quiz.test")
        waitForScreen(signIn = true, email = "ada@quiz.test")
        app.data.deleteAccount(app.data.findByEmail("ada@quiz.test")!!)
        button("Forgot password?").performClick()
        waitForText("We can't find a user with that email address.")
    }

    /** Sign-up in each layout: Next on the name goes to the email; a mismatched confirmation keeps the button off; a full form lands on Home logged in. */
    @Test
    fun signUpInEachLayout() {
        for ((n, type) in AuthScreenType.entries.withIndex()) {
            if (type != AuthScreenType.AUTH_SCREEN_TYPE_1) restartIn(type)
            val email = "new$n@quiz.test"
            if (type == AuthScreenType.AUTH_SCREEN_TYPE_3) {
                waitForWelcome()
                button("Don't have an account? Sign up").performClick()
                waitForScreen(signIn = false, email = "")
            } else {
                continueWith(email)
                waitForScreen(signIn = false, email = email)
            }
            field("Name").performTextInput("New User")
            field("Name").performImeAction()
            field("Email").assertIsFocused()
            field("Email").performTextReplacement(email)
            field("Password").performTextInput("secret1")
            field("Confirm password").performTextInput("secret2")
            if (type != AuthScreenType.AUTH_SCREEN_TYPE_2) {
                button("Create account", ignoreCase = true).assertIsNotEnabled()
            } else {
                // Layout 2's button stays tappable, but a disabled tap sends nothing.
                button("Create account", ignoreCase = true).performScrollTo().performClick()
                AppRule.runFor(1000, compose.mainClock)
                assertTrue(!shows("The password confirmation does not match."))
            }

            field("Confirm password").performTextClearance()
            field("Confirm password").performTextInput("secret1")
            field("Referral code").performTextInput("ADAL001")
            button("Create account", ignoreCase = true).performScrollTo().performClick()
            waitUntil { onHome() && app.stored().isLoggedIn }
            assertTrue(app.data.findByEmail(email) != null)
        }
    }

    @Test
    fun guestGoesHomeWithoutAToken() {
        compose.continueAsGuest()
        waitUntil { onHome() }
        assertEquals("", app.stored().token)
    }

    @Test
    fun privacyAndTermsLinksOpenTheAppSettingsUrls() {
        waitForWelcome()
        val urls = listOf(app.data.appSettings.privacyUrl, app.data.appSettings.termsUrl)
        urls.forEachIndexed { link, url ->
            // The links are the agreement text's children, in the order of the sentence.
            compose.onNodeWithText("Privacy Policy", substring = true, useUnmergedTree = true)
                .onChildAt(link).performSemanticsAction(SemanticsActions.OnClick)
            val opened = shadowOf(compose.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(url, opened.dataString)
        }
    }
}
