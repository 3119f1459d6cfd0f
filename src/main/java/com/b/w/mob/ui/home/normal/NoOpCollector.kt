/*
 * A flow collector that ignores every emitted Int value.
 */
package com.b.w.mob.ui.home.normal

import kotlinx.coroutines.flow.FlowCollector

object NoOpCollector : FlowCollector<Int> {
    override suspend fun emit(value: Int) {}
}
