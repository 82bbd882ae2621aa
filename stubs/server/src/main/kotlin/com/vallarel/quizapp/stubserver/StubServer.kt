/*
 * Part of the stand-in server for the quiz app's backend (see Main.kt): the HTTP server and its
 * routes.
 */
package com.vallarel.quizapp.stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's backend on 127.0.0.1: every endpoint of ApiService under /api/v1/mobile/, over a
 * [Store] freshly loaded from seed.json. `StubServer(0)` picks a free port; read [port] after
 * [start]. Starting a second server on a port that one already serves in this JVM shares that one.
 */
class StubServer(port: Int) {
    private val requestedPort = port
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var sharedWith: StubServer? = null
    @Volatile private var store: Store? = null

    /** The port served: the real one once started (also when [requestedPort] was 0). */
    val port: Int get() = sharedWith?.port ?: server?.address?.port ?: requestedPort

    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** The data being served, for tests that set app-settings or read what a job left behind. */
    val data: Store get() = sharedWith?.data ?: checkNotNull(store) { "not started" }

    fun start(): StubServer = synchronized(running) {
        if (server != null || sharedWith != null) return this
        running[requestedPort]?.let { sharedWith = it; return this }
        // A server that another class loader of this JVM (another Robolectric sandbox) left on
        // this port steps aside; tests reset the data before each test anyway.
        if (requestedPort != 0) (System.getProperties()[handoverKey(requestedPort)] as? Runnable)?.run()
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0)
        executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        http.executor = executor
        http.createContext("/") { handle(it) }
        server = http
        store = newStore()
        // Started from a daemon thread, so that its dispatcher thread is a daemon too: a server
        // left running never keeps a test JVM alive (main() waits on its own).
        Thread { http.start() }.apply { isDaemon = true; start(); join() }
        running[port] = this
        System.getProperties()[handoverKey(port)] = Runnable { stop() }
        return this
    }

    fun stop() = synchronized(running) {
        if (sharedWith != null) { sharedWith = null; return }
        val http = server ?: return
        running.remove(port)
        System.getProperties().remove(handoverKey(port))
        http.stop(0)
        executor?.shutdownNow()
        server = null
        store = null
    }

    /** Drops every account, token and per-user record and reloads the seed. */
    fun reset() {
        val shared = sharedWith
        if (shared != null) shared.reset() else synchronized(running) { if (server != null) store = newStore() }
    }

    private fun newStore() = Store(json.decodeFromString(Seed.serializer(), readSeed()), "http://127.0.0.1:$port")

    private fun readSeed(): String = StubServer::class.java.getResource("/seed.json")?.readText()
        ?: error("seed.json is missing from the class path")

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val s = store ?: throw ApiError(503, "The server is stopping.")
            synchronized(s) { route(s, Call(ex)) }
        } catch (e: ApiError) {
            e.status to json.encodeToString(MessageResponse.serializer(), MessageResponse(e.message ?: "Error"))
        } catch (e: SerializationException) {
            422 to json.encodeToString(MessageResponse.serializer(), MessageResponse("Invalid request body: ${e.message}"))
        } catch (e: Exception) {
            500 to json.encodeToString(MessageResponse.serializer(), MessageResponse("Server error: $e"))
        }
        val bytes = reply.second.toByteArray()
        val type = if (reply.second.startsWith("<svg")) "image/svg+xml" else if (reply.second.startsWith("<")) "text/html" else "application/json"
        ex.responseHeaders.set("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(reply.first, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** One request: its method, endpoint name, query, body and bearer token. */
    private class Call(ex: HttpExchange) {
        val method: String = ex.requestMethod.uppercase()
        val path: String = ex.requestURI.path.trimEnd('/')
        val query: Map<String, String> = form(ex.requestURI.rawQuery)
        val body: String = ex.requestBody.use { it.readBytes().decodeToString() }
        val token: String? = ex.requestHeaders.getFirst("Authorization")?.trim()
            ?.takeIf { it.startsWith("Bearer", ignoreCase = true) }?.substring(6)?.trim()?.ifEmpty { null }
    }

    private fun route(s: Store, c: Call): Pair<Int, String> {
        val prefix = "/api/v1/mobile/"
        if (c.path == "/latex") return 200 to formulaSvg(c.query["from"].orEmpty(), c.query["color"] ?: "black")
        if (c.path in pages) return 200 to "<html><body><h1>${pages[c.path]}</h1><p>Stub page of the quiz app.</p></body></html>"
        if (!c.path.startsWith(prefix)) throw ApiError(404, "Not found.")
        val name = c.path.removePrefix(prefix)
        val viewer = s.accountFor(c.token)   // public endpoints: null for no, empty or unknown token
        fun user() = viewer ?: throw ApiError(401, "Unauthenticated.")
        if ("${c.method} $name" in s.failing) throw ApiError(500, "Server error.")
        return when ("${c.method} $name") {
            "POST register" -> ok(s.register(c.decode()))
            "POST login" -> ok(s.login(c.decode()))
            "POST refresh-token" -> ok(s.refreshToken(user()))
            "GET check-email" -> ok(s.emailExists(c.query["email"]))
            "POST forgot-password" -> ok(s.forgotPassword(form(c.body)["email"]))
            "POST profile" -> ok(user().toUser())
            "PUT profile" -> ok(s.updateProfile(user(), c.decode()))
            "DELETE delete-account" -> ok(s.deleteAccount(user()))
            "PUT user-preferences" -> ok(s.updatePreferences(user(), c.decode()))
            "POST save-device-token" -> ok(s.saveDeviceToken(viewer, c.decode()))
            "GET app-settings" -> ok(s.appSettings)
            "GET locales" -> ok(s.locales())
            "GET quiz-categories" -> ok(s.categories())
            "GET quizzes" -> ok(s.quizzes(viewer, c.query["category_ids"]))
            "GET quiz" -> ok(s.quizDetail(c.query["id"]))
            "GET quiz-completions" -> ok(s.completions(viewer))
            "POST complete-quiz" -> ok(s.completeQuiz(user(), c.decode()))
            "GET user-hearts" -> ok(s.hearts(user()))
            "PUT user-hearts" -> ok(s.updateHearts(user(), c.decode()))
            "POST like-quiz" -> ok(s.like(user(), c.decode(), liked = true))
            "POST unlike-quiz" -> ok(s.like(user(), c.decode(), liked = false))
            "GET liked-quizzes" -> ok(s.likedQuizzes(user()))
            "GET get-user-credits" -> ok(s.credits(user()))
            "POST add-user-credits" -> ok(s.addCredits(user(), c.decode()))
            "POST remove-user-credits" -> ok(s.removeCredits(user(), c.decode()))
            "GET leaderboard" -> ok(s.leaderboard(c.query["type"]))
            "GET rewards-history" -> ok(s.rewardsHistory(user()))
            "GET cashout-categories" -> ok(s.cashOutCategories())
            "GET cashouts" -> ok(s.cashOuts())
            "GET cashout-requests" -> ok(s.cashOutRequests(user()))
            "POST cashout-requests" -> ok(s.requestCashOut(user(), c.decode()))
            "GET mobile-packages" -> ok(s.mobilePackages())
            "POST handle-payment" -> ok(s.handlePayment(user(), c.decode()))
            else -> throw ApiError(if (name in endpoints) 405 else 404, "No ${c.method} $name here.")
        }
    }

    private inline fun <reified T> Call.decode(): T =
        json.decodeFromString<T>(body.ifBlank { throw ApiError(422, "A JSON body is required.") })

    private inline fun <reified T> ok(value: T): Pair<Int, String> = 200 to json.encodeToString(value)

    companion object {
        private val running = mutableMapOf<Int, StubServer>()

        /** Every key written, nulls included; unknown keys in request bodies ignored. */
        val json = Json { encodeDefaults = true; explicitNulls = true; ignoreUnknownKeys = true }

        private val endpoints = setOf("register", "login", "refresh-token", "check-email", "forgot-password", "profile",
            "delete-account", "user-preferences", "save-device-token", "app-settings", "locales", "quiz-categories", "quizzes",
            "quiz", "quiz-completions", "complete-quiz", "user-hearts", "like-quiz", "unlike-quiz", "liked-quizzes",
            "get-user-credits", "add-user-credits", "remove-user-credits", "leaderboard", "rewards-history",
            "cashout-categories", "cashouts", "cashout-requests", "mobile-packages", "handle-payment")

        /** The pages app-settings links to ({base}/pages/... in seed.json). */
        private val pages = mapOf("/pages/privacy" to "Privacy policy", "/pages/terms" to "Terms of use", "/pages/help" to "Help")

        private fun handoverKey(port: Int) = "quizapp.stubserver.$port"

        /** The server already running on [port] in this JVM, or a new one started there. */
        @JvmStatic
        fun startShared(port: Int = 8080): StubServer = synchronized(running) { running[port] ?: StubServer(port).start() }

        private fun form(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }
    }
}
