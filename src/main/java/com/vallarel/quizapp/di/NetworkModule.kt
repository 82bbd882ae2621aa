package com.vallarel.quizapp.di

import android.content.Context
import com.vallarel.quizapp.R
import com.vallarel.quizapp.api.ApiService
import com.vallarel.quizapp.api.interceptors.AuthInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Unknown keys are skipped, since some models read only part of a reply; nulls are still
     * written, e.g. HeartsRequest.cost.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Provides
    @Singleton
    fun provideOkHttpClient(authInterceptor: AuthInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .build()

    @Provides
    @Singleton
    fun provideConverterFactory(): Converter.Factory =
        json.asConverterFactory("application/json".toMediaType())

    /**
     * Its committed factory fixes these two parameters, so there is no Context to read the base
     * URL with: provideApiService sets it, and the placeholder here is never requested.
     */
    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, factory: Converter.Factory): Retrofit =
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(client)
            .addConverterFactory(factory)
            .build()

    /**
     * The base URL is the string resource api_base_url, with a trailing slash.
     */
    @Provides
    @Singleton
    fun provideApiService(@ApplicationContext context: Context, retrofit: Retrofit): ApiService =
        retrofit.newBuilder()
            .baseUrl(context.getString(R.string.api_base_url))
            .build()
            .create(ApiService::class.java)
}
