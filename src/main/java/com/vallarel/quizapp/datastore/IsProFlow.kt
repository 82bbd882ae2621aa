/*
 * Maps each settings proto emitted upstream to its isPro flag, emitting every value, including
 * repeats.
 */
package com.vallarel.quizapp.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsProFlow(private val upstream: Flow<SettingsProto>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { collector.emit(it.isPro) }
    }
}
