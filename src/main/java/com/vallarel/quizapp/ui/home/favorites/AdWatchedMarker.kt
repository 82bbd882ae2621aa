/*
 * Flags an index as ad-watched in a shared snapshot map.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class AdWatchedMarker(
    private val adWatchedMap: SnapshotStateMap<Int, Boolean>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Writing to the map makes Compose readers of it recompose.
        adWatchedMap[index] = true
    }
}
