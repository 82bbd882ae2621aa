/*
 * Declares a settings contract in which each value is read as a Flow and written through a suspend
 * setter, and gives every Context access to a DataStore of SettingsProto that is stored in a file
 * and encoded by SettingsProtoSerializer.
 */
package com.vallarel.quizapp.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlinx.coroutines.flow.Flow

/**
 * The DataStore keeps its data in a file under this name; changing it makes the app read a new,
 * empty file.
 */
private const val FILE_NAME = "QuizSettingsPrefFile"

/**
 * Getters return Flows, so a collector gets the stored value and then each later change.
 */
interface ProtoManager {
    suspend fun setLastAdShownTimestamp(timestamp: Long)

    fun getLastAdShownTimestamp(): Flow<Long>

    suspend fun setLastUnityAdShownTimestamp(timestamp: Long)

    fun getLastUnityAdShownTimestamp(): Flow<Long>

    fun getFcmToken(): Flow<String>
    suspend fun setFcmToken(token: String)
    fun getToken(): Flow<String>
    suspend fun setToken(token: String)
    fun getUserId(): Flow<String>
    suspend fun setUserId(userId: String)
    fun isLoggedIn(): Flow<Boolean>
    suspend fun setIsLoggedIn(isLoggedIn: Boolean)
    fun isPro(): Flow<Boolean>
    suspend fun setIsPro(setIsPro: Boolean)
    fun isSoundEnabled(): Flow<Boolean>
    suspend fun setIsSoundEnabled(isEnabled: Boolean)
    fun getLocale(): Flow<String>
    suspend fun setLocale(locale: String)
    fun isNotificationsEnabled(): Flow<Boolean>
    suspend fun setIsNotificationsEnabled(isEnabled: Boolean)
    fun isDarkModeEnabled(): Flow<Boolean>
    suspend fun setIsDarkModeEnabled(isEnabled: Boolean)
    fun isRemoveAdsClicked(): Flow<Boolean>
    suspend fun setIsRemoveAdsClicked(isRemoveAdsClicked: Boolean)
}

/**
 * The dataStore delegate keeps one instance per process for this file, so all Contexts share it; a
 * second DataStore on the same file must not be opened.
 */
internal val Context.internalDataStore: DataStore<SettingsProto> by dataStore(
    fileName = FILE_NAME,
    serializer = SettingsProtoSerializer
)
