package com.b.w.mobile.ui.pwheel

import kotlinx.coroutines.flow.FlowCollector

/** Shows the saved auto-spin switch. */
class WheelEnabledCollector(private val fragment: PrizeWheelFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.getBindingOf().wheelSwitch.isChecked = value
    }
}
