package com.vallarel.quizapp.testing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.MainTestClock
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.datastore.SettingsProto
import com.vallarel.quizapp.datastore.internalDataStore
import com.vallarel.quizapp.stubserver.LoginRequest
import com.vallarel.quizapp.stubserver.Store
import com.vallarel.quizapp.stubserver.StubServer
import java.nio.channels.FileChannel
import java.nio.channels.OverlappingFileLockException
import java.nio.file.Path
import java.nio.file.StandardOpenOption
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Sets the scene a user starts the app in, before the activity launches (use it as the outer rule,
 * order 0, around createAndroidComposeRule): the stub server on the app's base URL with its seed
 * data, a validated network, the app's stored settings cleared, and, with [signInAs] or a test's
 * [SignedInAs], a session for that seed user stored as a sign-in stores it. [settings] changes the
 * server's app-settings.
 */
class AppRule(
    private val signInAs: String? = null,
    private val online: Boolean = true,
    private val settings: (com.vallarel.quizapp.stubserver.AppSettings) -> com.vallarel.quizapp.stubserver.AppSettings = { it },
) : TestRule {
    val server: StubServer = holdPort().let { startWhenFree() }
    val data: Store get() = server.data
    val context: Context get() = ApplicationProvider.getApplicationContext()

    override fun apply(base: Statement, description: Description): Statement = object : Statement() {
        override fun evaluate() {
            before(description.getAnnotation(SignedInAs::class.java)?.email ?: signInAs, online && description.getAnnotation(Offline::class.java) == null)
            try {
                base.evaluate()
            } finally {
                after()
            }
        }
    }

    private fun before(signInAs: String?, online: Boolean) {
        server.reset()
        data.appSettings = settings(data.appSettings)
        setOnline(online)
        runBlocking {
            context.internalDataStore.updateData { SettingsProto.getDefaultInstance() }
            signInAs?.let { email ->
                val auth = data.login(LoginRequest(email, SEED_PASSWORD))
                context.internalDataStore.updateData {
                    it.toBuilder().setToken(auth.token).setUserId(auth.user.id.toString()).setIsLoggedIn(true).build()
                }
            }
        }
    }

    private fun after() {
        // DataStore runs a write's transform in its caller's context: one that the app started on
        // the main thread must run before Robolectric drops the main looper's queue, or the shared
        // DataStore waits on it for ever in the next test.
        val end = System.currentTimeMillis() + 5_000
        while (runBlocking { withTimeoutOrNull(100) { context.internalDataStore.updateData { it } } } == null &&
            System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        BillingClient.purchaseResponder = null
        BillingClient.ownedPurchases = emptyList()
    }

    fun setOnline(online: Boolean) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Makes the user pro; the billing stand-in owns the purchase, as Home revokes pro at start otherwise. */
    fun makePro() {
        BillingClient.ownedPurchases = listOf(Purchase(listOf("upgrade_to_pro"), isAcknowledged = true))
        runBlocking { (context as QuizApplication).protoManager.setIsPro(true) }
    }

    /** The stored settings as the app reads them. */
    fun stored(): SettingsProto = runBlocking { context.internalDataStore.data.first() }

    companion object {
        const val SEED_PASSWORD = "password123"

        /**
         * The app's base URL names port 8080, so test JVMs on one machine take turns: each holds a
         * lock file for its life, and a second one waits for the first to end.
         */
        private fun holdPort() {
            val channel = FileChannel.open(
                Path.of(System.getProperty("java.io.tmpdir"), "quizapp-stub-8080.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE
            )
            while (true) {
                try {
                    // Kept reachable for the JVM's life: a channel no one refers to is closed by its
                    // cleaner, and the lock goes with it while the server still runs.
                    if (channel.tryLock() != null) return run { System.getProperties()["quizapp-stub-8080.lock"] = channel }
                } catch (heldHere: OverlappingFileLockException) {
                    return
                }
                Thread.sleep(500)
            }
        }

        /** A test JVM that ran before the lock may still serve the port for a while. */
        private fun startWhenFree(): StubServer {
            while (true) {
                try {
                    return StubServer.startShared(8080)
                } catch (inUse: java.net.BindException) {
                    Thread.sleep(1_000)
                }
            }
        }

        /** Lets the app run for [millis] of real time, for checks that something did not happen. */
        fun runFor(millis: Long, clock: MainTestClock? = null) {
            val end = System.currentTimeMillis() + millis
            waitUntil(clock = clock) { System.currentTimeMillis() > end }
        }

        /**
         * Lets the app run until [condition] holds: the main looper's clock, and with [clock] the
         * compose clock that runs its effects' delays, move on while the server answers on its own
         * threads.
         */
        fun waitUntil(timeoutMillis: Long = 10_000, clock: MainTestClock? = null, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMillis
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                clock?.advanceTimeBy(50)
                Thread.sleep(10)
            }
        }
    }
}

/** Starts the test with this seed user signed in (see [AppRule]). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SignedInAs(val email: String = "ada@quiz.test")

/** Starts the test with no validated network (see [AppRule]). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Offline
