/*
 * Maps each settings snapshot to its dark-mode flag, repeats included.
 */
package com.vallarel.quizapp.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<SettingsProto>.darkModeEnabledFlow(): Flow<Boolean> {
    return map { it.isDarkModeEnabled }
}
