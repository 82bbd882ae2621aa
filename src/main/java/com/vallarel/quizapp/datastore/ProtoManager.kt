package com.vallarel.quizapp.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Contract for persisted app settings; each value is read as a Flow, so collectors see the current
 * value and later changes, and written through a suspend setter that completes after the write.
 */
interface ProtoManager {
    /**
     * Timestamp is stored as a Long; the interface does not fix its unit.
     */
    suspend fun setLastAdShownTimestamp(timestamp: Long)

    val lastAdShownTimestamp: Flow<Long>

    suspend fun setLastUnityAdShownTimestamp(timestamp: Long)

    val lastUnityAdShownTimestamp: Flow<Long>

    val fcmToken: Flow<String>
    suspend fun setFcmToken(token: String)
    val token: Flow<String>
    suspend fun setToken(token: String)
    val userId: Flow<String>
    suspend fun setUserId(userId: String)
    val isLoggedIn: Flow<Boolean>
    suspend fun setIsLoggedIn(isLoggedIn: Boolean)
    val isPro: Flow<Boolean>
    /**
     * Parameter name differs from the property but sets isPro.
     */
    suspend fun setIsPro(setIsPro: Boolean)
    val isSoundEnabled: Flow<Boolean>
    suspend fun setIsSoundEnabled(isEnabled: Boolean)
    val locale: Flow<String>
    suspend fun setLocale(locale: String)
    val isNotificationsEnabled: Flow<Boolean>
    suspend fun setIsNotificationsEnabled(isEnabled: Boolean)
    val isDarkModeEnabled: Flow<Boolean>
    suspend fun setIsDarkModeEnabled(isEnabled: Boolean)
    val isRemoveAdsClicked: Flow<Boolean>
    suspend fun setIsRemoveAdsClicked(isRemoveAdsClicked: Boolean)
}
