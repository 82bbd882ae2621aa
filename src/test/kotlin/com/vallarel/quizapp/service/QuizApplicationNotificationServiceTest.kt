package com.vallarel.quizapp.service

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.vallarel.quizapp.R
import com.vallarel.quizapp.testing.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push notifications and the device token, through the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
class QuizApplicationNotificationServiceTest {
    @get:Rule
    val app = AppRule()

    private val service = Robolectric.buildService(QuizApplicationNotificationService::class.java).create().get()

    private fun tokensOnServer() = app.data.anonymousDeviceTokens

    @Test
    fun aPushMessageShowsANotificationWithItsTitleAndBodyOnTheAppsChannel() {
        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("Daily quiz", "A new quiz is waiting")))

        val notification = shadowOf(app.context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Daily quiz", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("A new quiz is waiting", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(app.context.getString(R.string.app_name), notification.channelId)
    }

    @Test
    fun aNewTokenIsStoredAndSentOnceAndTheSameTokenIsNotResent() {
        service.onNewToken("token-1")
        // The token is stored once the server has taken it, so wait for both.
        AppRule.waitUntil { "token-1" in tokensOnServer() && app.stored().fcmToken == "token-1" }

        tokensOnServer().clear()
        service.onNewToken("token-1")
        Thread.sleep(500)
        assertTrue(tokensOnServer().isEmpty())
    }

    @Test
    fun aTokenTheServerRefusedIsNotKeptAndIsSentAgain() {
        app.data.failing += "POST save-device-token"
        service.onNewToken("token-1")
        AppRule.runFor(1000)
        assertEquals("", app.stored().fcmToken)

        app.data.failing.clear()
        service.onNewToken("token-1")
        AppRule.waitUntil { "token-1" in tokensOnServer() && app.stored().fcmToken == "token-1" }
    }
}
