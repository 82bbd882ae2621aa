/*
 * Builds a new SettingsProto from the receiver with only token replaced.
 */
package com.vallarel.quizapp.datastore

internal suspend fun SettingsProto.withToken(token: String): SettingsProto {
    return toBuilder().setToken(token).build()
}
