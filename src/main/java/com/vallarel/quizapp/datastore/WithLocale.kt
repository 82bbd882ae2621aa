/*
 * Builds a new SettingsProto from the receiver with only locale replaced.
 */
package com.vallarel.quizapp.datastore

internal suspend fun SettingsProto.withLocale(locale: String): SettingsProto {
    return toBuilder().setLocale(locale).build()
}
