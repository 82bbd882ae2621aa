/*
 * Builds a new SettingsProto from the receiver with lastUnityAdShownTimestamp replaced.
 */
package com.vallarel.quizapp.datastore

internal suspend fun SettingsProto.withLastUnityAdShownTimestamp(timestamp: Long): SettingsProto {
    return toBuilder().setLastUnityAdShownTimestamp(timestamp).build()
}
