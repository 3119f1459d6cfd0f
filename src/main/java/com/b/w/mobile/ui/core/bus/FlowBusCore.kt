package com.b.w.mobile.ui.core.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 应用级事件总线, 由 [ApplicationScopeViewModelProvider] 持有; 事件以名称区分
 */
class FlowBusCore : ViewModel() {

    private val eventFlows = HashMap<String, MutableSharedFlow<Any>>()

    private val stickyEventFlows = HashMap<String, MutableSharedFlow<Any>>()

    private fun getEventFlow(eventName: String, sticky: Boolean): MutableSharedFlow<Any> =
        synchronized(this) {
            (if (sticky) stickyEventFlows else eventFlows).getOrPut(eventName) {
                MutableSharedFlow(replay = if (sticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)
            }
        }

    /**
     * 生命周期不低于 [minActiveState] 时接收事件, 在 [dispatcher] 上回调
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T : Any> observeEvent(
        lifecycleOwner: LifecycleOwner,
        eventName: String,
        minActiveState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        sticky: Boolean,
        onReceived: (T) -> Unit
    ): Job = lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.lifecycle.whenStateAtLeast(minActiveState) {
            getEventFlow(eventName, sticky).collect { value ->
                launch(dispatcher) { onReceived(value as T) }
            }
        }
    }

    /**
     * 不绑定生命周期接收事件, 随总线本身结束
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(eventName: String, sticky: Boolean, onReceived: (T) -> Unit): Job =
        viewModelScope.launch {
            getEventFlow(eventName, sticky).collect { value -> onReceived(value as T) }
        }

    /**
     * 延迟 [timeMillis] 后发送事件, 普通和粘性订阅者都会收到
     */
    fun postEvent(eventName: String, value: Any, timeMillis: Long) {
        listOf(getEventFlow(eventName, false), getEventFlow(eventName, true)).forEach { flow ->
            viewModelScope.launch {
                delay(timeMillis)
                flow.emit(value)
            }
        }
    }
}
