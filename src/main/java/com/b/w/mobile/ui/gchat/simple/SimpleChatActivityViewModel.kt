package com.b.w.mobile.ui.gchat.simple

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.model.GroupMessage
import app.prefill.PrefilledDbProvider
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The group chat's script from its database: the first message at once, each next one after a pause. */
class SimpleChatActivityViewModel(application: Application) : BaseViewModel(application) {

    val messages = MutableStateFlow<List<GroupMessage>?>(null)
    val newMessage = MutableStateFlow<GroupMessage?>(null)
    // (position, type) of a message whose red packet was opened
    val scrollEvent = MutableStateFlow<Pair<Int, Int>?>(null)

    private val messageDelayMillis = 1500L

    fun setup(groupType: Int, title: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val shown = PrefilledDbProvider.database.getMessagesUpToId(1)
            messages.value = shown
            var next = shown.lastOrNull()?.next
            while (next != null) {
                delay(messageDelayMillis)
                val message = PrefilledDbProvider.database.getMessageById(next).firstOrNull() ?: break
                newMessage.value = message
                next = message.next
            }
        }
    }

    fun claimReward(messageId: Int, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            PrefilledDbProvider.database.findById(messageId)
            scrollEvent.value = position to 6
        }
    }
}
