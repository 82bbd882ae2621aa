/*
 * Builds a new SettingsProto from the receiver with lastAdShownTimestamp replaced.
 */
package com.vallarel.quizapp.datastore

internal suspend fun SettingsProto.withLastAdShownTimestamp(timestamp: Long): SettingsProto {
    return toBuilder().setLastAdShownTimestamp(timestamp).build()
}
