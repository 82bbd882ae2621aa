package com.vallarel.quizapp.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

private const val FILE_NAME = "QuizSettingsPrefFile"

/**
 * The property delegate keeps one DataStore per process for this file; a second DataStore on the
 * same file name would conflict.
 */
internal val Context.internalDataStore: DataStore<SettingsProto> by dataStore(
    fileName = FILE_NAME,
    serializer = SettingsProtoSerializer
)
