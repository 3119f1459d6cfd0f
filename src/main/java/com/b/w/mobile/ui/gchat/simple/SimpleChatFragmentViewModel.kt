/*
 * Keeps the list of conversation entries for the simple chat screen, starting with a single
 * group-chat entry built from app resources. addItem turns a name and icon resource pair into one
 * more entry and appends it to the list held in the flow.
 */
package com.b.w.mobile.ui.gchat.simple

import android.app.Application
import app.model.ConversationItem
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseViewModel
import com.b.w.mobile.ui.gchat.R
import kotlinx.coroutines.flow.MutableStateFlow

class SimpleChatFragmentViewModel(application: Application) : BaseViewModel(application) {

    val items: MutableStateFlow<MutableList<ConversationItem>> = MutableStateFlow(
        mutableListOf(
            ConversationItem(
                R.drawable.ic_group_chat,
                application.resources.getString(R.string.group_chat_name),
                StringDecoder.decode("", "")
            )
        )
    )

    /**
     * The resolved name is used both as the entry's title and as the start of its third field.
     */
    fun addItem(appNameResId: Int, appIconResId: Int) {
        val name = getApplication<Application>().resources.getString(appNameResId)
        val item = ConversationItem(
            appIconResId,
            name,
            "$name${StringDecoder.decode("", "")}"
        )
        // Membership is judged by ConversationItem equality, so calling again with the same
        // resource pair adds nothing.
        if (item !in items.value) items.value.add(item)
    }

}
