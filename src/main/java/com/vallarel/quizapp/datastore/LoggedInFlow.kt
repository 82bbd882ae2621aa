/*
 * Maps each settings snapshot to its logged-in flag, repeats included.
 */
package com.vallarel.quizapp.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<SettingsProto>.loggedInFlow(): Flow<Boolean> {
    return map { it.isLoggedIn }
}
