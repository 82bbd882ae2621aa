package com.vallarel.quizapp.ui.home.cashout

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.data.models.AppSettings
import com.vallarel.quizapp.testing.AppRule
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.net.URL
import kotlinx.serialization.json.Json
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf

/**
 * Hosts one screen on the app's own Hilt graph, as MainActivity does (MainActivity is not in the
 * build yet): hiltViewModel() gets the view models Hilt builds for the app.
 */
class HiltHostActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    private val manager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = manager

    override fun generatedComponent(): Any = manager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

/** Makes [HiltHostActivity] known to the package manager (rule order between AppRule and compose). */
fun AppRule.hiltHost() = TestRule { base, _ ->
    shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HiltHostActivity::class.java))
    base
}

/** The server's app-settings stored as the splash stores them, which the cash-out screens read. */
fun AppRule.loadAppSettings() {
    QuizApplication.instance.appSettings = Json { ignoreUnknownKeys = true }
        .decodeFromString<AppSettings>(URL(server.baseUrl + "api/v1/mobile/app-settings").readText())
}
