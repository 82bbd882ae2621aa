/*
 * Adds bearer-token and locale headers to outgoing OkHttp requests from values cached in memory,
 * so intercept never waits on storage. A coroutine in the app scope keeps the token in step with
 * ProtoManager's flow. Until that flow first emits, requests go out without either header.
 */
package com.vallarel.quizapp.api.interceptors

import com.vallarel.quizapp.datastore.ProtoManager
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor @Inject constructor(
    private val protoManager: ProtoManager,
    private val appScope: CoroutineScope
) : Interceptor {

    /**
     * Captured once at construction from the default locale and never refreshed afterwards.
     */
    private var cachedLocale: String = Locale.getDefault().language
    internal var cachedToken: String? = null

    init {
        // Cache token without blocking
        appScope.launch {
            protoManager.getToken().collectLatest { token ->
                cachedToken = token
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read the cached values once for this request
        val token = cachedToken
        val locale = cachedLocale

        return chain.proceed(
            chain.request().let { request ->
                if (token != null) {
                    request.newBuilder()
                        .addHeader("Authorization", "Bearer $token")
                        .addHeader("Locale", locale)
                        .build()
                } else {
                    request
                }
            }
        )
    }
}
