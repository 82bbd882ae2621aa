/*
 * Application class that Hilt injects and that records itself in the companion as a process-wide
 * instance. On startup it resolves the language code to use and then starts the Facebook SDK, and
 * it supplies the app-wide Coil image loader. The companion's values are only valid after onCreate
 * has run; before that, instance is unassigned and savedLanguageCode still holds its initial
 * value.
 */
package com.vallarel.quizapp

import android.app.Application
import android.text.TextUtils
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.vallarel.quizapp.data.models.AppSettings
import com.vallarel.quizapp.datastore.ProtoManager
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@HiltAndroidApp(Application::class)
class QuizApplication : Hilt_QuizApplication(), ImageLoaderFactory {
    @Inject
    lateinit var protoManager: ProtoManager

    lateinit var appSettings: AppSettings

    val isDebuggable: Boolean
        get() = false

    /**
     * Reading an unassigned lateinit throws, so callers check this before touching appSettings.
     */
    fun isAppSettingsInitialized(): Boolean = ::appSettings.isInitialized

    override fun onCreate() {
        // The generated Hilt base class injects fields here, so protoManager can only be read
        // after this call.
        super.onCreate()
        instance = this

        // Resolve the stored language before anything else, falling back to the device language
        runBlocking {
            // first() takes a single emission and stops collecting, and runBlocking holds the main
            // thread until it arrives, so savedLanguageCode is set before onCreate returns.
            var langCode = protoManager.getLocale().first()
            if (TextUtils.isEmpty(langCode)) {
                langCode = Locale.getDefault().language
            }
            savedLanguageCode = langCode
        }
        FacebookSdk.fullyInitialize()
        AppEventsLogger.activateApp(this)
    }

    override fun newImageLoader(): ImageLoader {
        // With cache headers ignored, Coil caches responses even when the server forbids caching.
        return ImageLoader.Builder(this)
            .respectCacheHeaders(false)
            .build()
    }

    companion object {
        var savedLanguageCode: String = ""
        lateinit var instance: QuizApplication
            private set
    }
}
