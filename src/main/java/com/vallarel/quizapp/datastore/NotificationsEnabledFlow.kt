/*
 * Maps each settings snapshot to its notifications-enabled flag, repeats included.
 */
package com.vallarel.quizapp.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<SettingsProto>.notificationsEnabledFlow(): Flow<Boolean> {
    return map { it.isNotificationsEnabled }
}
