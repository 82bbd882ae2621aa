package com.vallarel.quizapp.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R
import com.vallarel.quizapp.testing.AppRule
import com.vallarel.quizapp.testing.Offline
import com.vallarel.quizapp.testing.SignedInAs
import com.vallarel.quizapp.util.AuthScreenType
import com.vallarel.quizapp.util.Constants
import com.vallarel.quizapp.util.QuizPlayScreenType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Launch and routing from the splash; the offline dialog. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule(order = 0)
    val app = AppRule(settings = { it.copy(authScreenType = "AUTH_SCREEN_TYPE_2", quizPlayScreenType = "QUIZ_PLAY_SCREEN_TYPE_3") })

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) = AppRule.waitUntil(clock = compose.mainClock) {
        compose.onAllNodesWithText(text, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun loggedOutUserLandsOnWelcomeWithTheServersSettings() {
        waitForText(app.context.getString(R.string.user_continue))
        assertTrue(QuizApplication.instance.isAppSettingsInitialized())
        assertEquals(AuthScreenType.AUTH_SCREEN_TYPE_2, Constants.selectedAuthScreenType)
        assertEquals(QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3, Constants.selectedQuizPlayScreenType)
    }

    @Test
    @SignedInAs("ada@quiz.test")
    fun loggedInUserLandsOnHome() {
        // Home's bar shows the user's credits from the server (ada has 500).
        waitForText("500")
    }

    /** A device token that the server refused is not kept, so it goes again at the next start. */
    @Test
    @SignedInAs("ada@quiz.test")
    fun aDeviceTokenTheServerRefusedIsSentAgain() {
        app.data.failing += "POST save-device-token"
        waitForText("500")
        AppRule.runFor(1000, compose.mainClock)
        assertEquals("", app.stored().fcmToken)

        app.data.failing.clear()
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        val onServer = app.data.findByEmail("ada@quiz.test")!!.deviceTokens
        AppRule.waitUntil(clock = compose.mainClock) { onServer.isNotEmpty() }
        assertEquals(app.stored().fcmToken, onServer.single())
    }

    @Test
    @Offline
    fun offlineShowsConnectionLostAndRetryStartsTheApp() {
        waitForText("Connection Lost")
        app.setOnline(true)
        compose.onNodeWithText("Retry").performClick()
        waitForText(app.context.getString(R.string.user_continue))
    }
}
