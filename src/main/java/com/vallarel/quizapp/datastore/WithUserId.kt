/*
 * Builds a new SettingsProto from the receiver with only userId replaced.
 */
package com.vallarel.quizapp.datastore

internal suspend fun SettingsProto.withUserId(userId: String): SettingsProto {
    return toBuilder().setUserId(userId).build()
}
