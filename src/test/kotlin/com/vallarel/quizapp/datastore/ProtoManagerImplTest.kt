package com.vallarel.quizapp.datastore

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProtoManagerImplTest {

    @Test
    fun settingsWrittenAreReadBackFromTheDataStoreFile() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val protoManager = ProtoManagerImpl(context)

        protoManager.setToken("token-1")
        protoManager.setUserId("42")
        protoManager.setIsLoggedIn(true)
        protoManager.setIsPro(true)
        protoManager.setLocale("tr")

        assertEquals("token-1", protoManager.getToken().first())
        assertEquals("42", protoManager.getUserId().first())
        assertTrue(protoManager.isLoggedIn().first())
        assertTrue(protoManager.isPro().first())
        assertEquals("tr", protoManager.getLocale().first())

        val stored = SettingsProto.parseFrom(File(context.filesDir, "datastore/QuizSettingsPrefFile").readBytes())
        assertEquals("token-1", stored.token)
        assertEquals("42", stored.userId)
        assertTrue(stored.isLoggedIn && stored.isPro)
        // A setter changes its own field only.
        assertEquals("", stored.fcmToken)
        // The next test's application reads the stored language before AppRule clears it.
        protoManager.setLocale("")
    }
}
