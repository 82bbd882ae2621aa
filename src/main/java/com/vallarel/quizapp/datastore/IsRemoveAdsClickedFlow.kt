/*
 * Turns the settings proto stream into a Boolean stream of isRemoveAdsClicked, emitting once per
 * upstream value, repeats included.
 */
package com.vallarel.quizapp.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsRemoveAdsClickedFlow(private val upstream: Flow<SettingsProto>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { collector.emit(it.isRemoveAdsClicked) }
    }
}
