/*
 * Exposes each field of one persisted protobuf settings record as its own Flow and writes each
 * field through its own suspend setter. Readers and writers share the context's internalDataStore,
 * so a value written by any setter reaches every collector of the matching getter. Each getter
 * maps the whole stored record to one field, so it also re-emits its unchanged value whenever a
 * different field is written. Writers copy the current record, change one field and store the new
 * record, so they can be called in any order without losing other fields.
 */
package com.vallarel.quizapp.datastore

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Hilt supplies the application context, so the store is reached through a context that lives as
 * long as the process and not through a short-lived screen.
 */
class ProtoManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : ProtoManager {

    // Is Logged in
    override fun isLoggedIn(): Flow<Boolean> =
        context.internalDataStore.data.map { it.isLoggedIn }

    // Token
    override fun getToken(): Flow<String> =
        context.internalDataStore.data.map { it.token }

    // Fcm Token
    override fun getFcmToken(): Flow<String> =
        context.internalDataStore.data.map { it.fcmToken }

    // User ID
    override fun getUserId(): Flow<String> =
        context.internalDataStore.data.map { it.userId }

    // Locale
    override fun getLocale(): Flow<String> =
        context.internalDataStore.data.map { it.locale }

    // Last Ad Shown Timestamp
    override fun getLastAdShownTimestamp(): Flow<Long> =
        context.internalDataStore.data.map { it.lastAdShownTimestamp }

    // Last Unity Ad Shown Timestamp
    override fun getLastUnityAdShownTimestamp(): Flow<Long> =
        context.internalDataStore.data.map { it.lastUnityAdShownTimestamp }

    // Is Pro
    override fun isPro(): Flow<Boolean> =
        context.internalDataStore.data.map { it.isPro }

    // Remove Ads Clicked
    override fun isRemoveAdsClicked(): Flow<Boolean> =
        context.internalDataStore.data.map { it.isRemoveAdsClicked }

    // Notifications Enabled
    override fun isNotificationsEnabled(): Flow<Boolean> =
        context.internalDataStore.data.map { it.isNotificationsEnabled }

    // Dark Mode Enabled
    override fun isDarkModeEnabled(): Flow<Boolean> =
        context.internalDataStore.data.map { it.isDarkModeEnabled }

    // Sound Enabled
    override fun isSoundEnabled(): Flow<Boolean> =
        context.internalDataStore.data.map { it.isSoundEnabled }

    // Set Is Logged in
    override suspend fun setIsLoggedIn(isLoggedIn: Boolean) {
        // updateData runs the block on the latest stored record and suspends until the new record
        // is persisted. Concurrent setters are applied one after another, so two writes to
        // different fields both survive. If the write throws, the stored record stays as it was
        // and the exception reaches the caller.
        context.internalDataStore.updateData {
            // The protobuf record is immutable, so toBuilder copies every field and only the one
            // set below differs in the record that is built.
            it.toBuilder()
                .setIsLoggedIn(isLoggedIn)
                .build()
        }
    }

    // Set Token
    override suspend fun setToken(token: String) {
        // The token string is stored exactly as passed, with no check on its content or length.
        context.internalDataStore.updateData {
            it.toBuilder()
                .setToken(token)
                .build()
        }
    }

    // Set Fcm Token
    override suspend fun setFcmToken(token: String) {
        // This setter and setToken write separate fields, so setting one never clears the other.
        context.internalDataStore.updateData {
            it.toBuilder()
                .setFcmToken(token)
                .build()
        }
    }

    // Set User ID
    override suspend fun setUserId(userId: String) {
        context.internalDataStore.updateData {
            it.toBuilder()
                .setUserId(userId)
                .build()
        }
    }

    // Set Locale
    override suspend fun setLocale(locale: String) {
        context.internalDataStore.updateData {
            it.toBuilder()
                .setLocale(locale)
                .build()
        }
    }

    // Set Last Ad Shown Timestamp
    override suspend fun setLastAdShownTimestamp(timestamp: Long) {
        // The timestamp is stored as given, with no check against the previous value. For example,
        // writing 100 after 200 leaves 100 stored.
        context.internalDataStore.updateData {
            it.toBuilder()
                .setLastAdShownTimestamp(timestamp)
                .build()
        }
    }

    // Set Last Unity Ad Shown Timestamp
    override suspend fun setLastUnityAdShownTimestamp(timestamp: Long) {
        // This setter keeps its own timestamp field, apart from the one written by
        // setLastAdShownTimestamp.
        context.internalDataStore.updateData {
            it.toBuilder()
                .setLastUnityAdShownTimestamp(timestamp)
                .build()
        }
    }

    // Set Is Pro
    override suspend fun setIsPro(isPro: Boolean) {
        context.internalDataStore.updateData {
            it.toBuilder()
                .setIsPro(isPro)
                .build()
        }
    }

    // Set Remove Ads Clicked
    override suspend fun setIsRemoveAdsClicked(isRemoveAdsClicked: Boolean) {
        context.internalDataStore.updateData {
            it.toBuilder()
                .setIsRemoveAdsClicked(isRemoveAdsClicked)
                .build()
        }
    }

    // Set Notifications Enabled
    override suspend fun setIsNotificationsEnabled(isEnabled: Boolean) {
        context.internalDataStore.updateData {
            it.toBuilder()
                .setIsNotificationsEnabled(isEnabled)
                .build()
        }
    }

    // Set Dark Mode Enabled
    override suspend fun setIsDarkModeEnabled(isEnabled: Boolean) {
        context.internalDataStore.updateData {
            it.toBuilder()
                .setIsDarkModeEnabled(isEnabled)
                .build()
        }
    }

    // Set Sound Enabled
    override suspend fun setIsSoundEnabled(isEnabled: Boolean) {
        // As with the other setters, this write runs after any update still in progress, and
        // collectors of isSoundEnabled see the new value once it is stored.
        context.internalDataStore.updateData {
            it.toBuilder()
                .setIsSoundEnabled(isEnabled)
                .build()
        }
    }
}
