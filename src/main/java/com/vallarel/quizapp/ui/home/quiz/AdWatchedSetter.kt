/*
 * Marks the entry at a given index as watched in an observable state map, so composables reading
 * it recompose.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class AdWatchedSetter(
    private val adWatchedMap: SnapshotStateMap<Int, Boolean>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        adWatchedMap[index] = true
    }
}
