package stateflow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Whether the user has come through the launcher in this process; set once before the home screen opens
class StateFlowUtil private constructor() {

    companion object {
        val instance: StateFlowUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StateFlowUtil() }
    }

    private val startedFlow = MutableStateFlow(false)

    val started: StateFlow<Boolean> = startedFlow

    fun start() {
        startedFlow.value = true
    }
}
