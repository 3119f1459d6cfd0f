/*
 * Binds group chat messages to recycled rows, showing each message's avatar and sender name and
 * then choosing one display mode from its type. setItemType rewrites a stored message's type and
 * asks the RecyclerView to rebind that row, which reruns the type switch in bindItem. Type 2
 * clicks are passed to the supplied listener with the message id and its current list position.
 */
package com.b.w.mobile.ui.gchat.simple

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import app.common.setGone
import app.common.setVisible
import app.model.GroupMessage
import app.model.MessageActionListener
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.gchat.R
import com.b.w.mobile.ui.gchat.databinding.ItemSimpleChatMessageBinding

class SimpleChatMessageAdapter(
    context: Context,
    private val iconRes: Int,
    private val onChatRPClickListener: MessageActionListener
) : BaseRecyclerViewAdapter<GroupMessage, ItemSimpleChatMessageBinding>(context) {

    /**
     * position must be a valid index into items, or the lookup throws before any rebind is
     * requested.
     */
    fun setItemType(position: Int, type: Int) {
        items[position].type = type
        notifyItemChanged(position)
    }

    override fun bindItem(viewBinding: ItemSimpleChatMessageBinding, data: GroupMessage) {
        // A null or empty face falls back to the icon resource given to the constructor.
        if (data.npcFace.isNullOrEmpty()) {
            viewBinding.npcIcon.setImageResource(iconRes)
        } else {
            viewBinding.npcIcon.load(data.npcFace)
        }
        viewBinding.nameText.text = data.senderName
        // Rows are recycled, so the handler left by an earlier type 2 binding is cleared here;
        // otherwise it would stay on rows of any other type.
        viewBinding.actionButton.setOnClickListener(null)
        // 1: text, 3: image, 2: clickable action, 6: action without click handler
        when (data.type) {
            1 -> {
                viewBinding.descText.setVisible()
                viewBinding.actionButton.setGone()
                viewBinding.photo.setGone()
                viewBinding.descText.text = data.descText
            }
            3 -> {
                viewBinding.descText.setGone()
                viewBinding.actionButton.setGone()
                viewBinding.photo.setVisible()
                viewBinding.photo.load(data.descUrl)
            }
            2 -> {
                viewBinding.descText.setGone()
                viewBinding.actionButton.setVisible()
                viewBinding.photo.setGone()
                viewBinding.actionButton.setImageResource(R.drawable.ic_action_open)
                viewBinding.actionButton.setOnClickListener {
                    // The position is looked up at click time rather than at bind time, so it
                    // follows later list changes; messageId must be non-null for this type.
                    onChatRPClickListener.onMessageAction(data.messageId!!, items.indexOf(data))
                }
            }
            6 -> {
                viewBinding.descText.setGone()
                viewBinding.actionButton.setVisible()
                viewBinding.photo.setGone()
                viewBinding.actionButton.setImageResource(R.drawable.ic_action_receive)
            }
            else -> {
                viewBinding.descText.setGone()
                viewBinding.photo.setGone()
                viewBinding.actionButton.setGone()
            }
        }

    }

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemSimpleChatMessageBinding {
        // Not attached to the parent here because the RecyclerView attaches the row itself.
        return ItemSimpleChatMessageBinding.inflate(LayoutInflater.from(context), parent, false)
    }

}
