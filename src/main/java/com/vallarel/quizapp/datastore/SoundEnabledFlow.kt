/*
 * Maps each settings snapshot to its sound-enabled flag, repeats included.
 */
package com.vallarel.quizapp.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<SettingsProto>.soundEnabledFlow(): Flow<Boolean> {
    return map { it.isSoundEnabled }
}
