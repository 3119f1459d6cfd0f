/*
 * Shows conversations as list rows with an avatar, a name and a last message whose marked ranges
 * are colored. createItemBinding inflates each row, and bindItem fills it and sets a click that
 * logs an event and then opens the chat screen.
 */
package com.b.w.mobile.ui.gchat.simple

import app.analytics.EventTracker
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.gchat.databinding.ItemSimpleChatBinding
import app.model.ConversationItem
import app.util.StringDecoder

class SimpleChatAdapter(context: Context) :
    BaseRecyclerViewAdapter<ConversationItem, ItemSimpleChatBinding>(context) {

    // Colors every range from a start token up to and including the following end token.
    fun highlightMatches(text: String): SpannableString {
        val spannableString = SpannableString(text)

        var startIndex = 0
        // The loop ends once either token is missing, so an unclosed start token leaves the rest
        // of the text uncolored.
        while (true) {
            val start = text.indexOf(StringDecoder.decode("", ""), startIndex)
            val end = text.indexOf(StringDecoder.decode("", ""), start)
            if (start < 0 || end < 0) break

            // The exclusive bound end + 1 colors the character at index end as well.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
                start,
                end + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // The next search resumes at the previous end index.
            startIndex = end
        }

        return spannableString
    }

    override fun bindItem(binding: ItemSimpleChatBinding, item: ConversationItem) {
        binding.avatar.setImageResource(item.imageResId)
        binding.name.text = item.name
        binding.lastMessage.text = highlightMatches(item.lastMessage)

        binding.root.setOnClickListener { _ ->
            EventTracker.trackImpression(StringDecoder.decode("", ""))
            // The position comes from indexOf when the row is clicked, so it reflects the list at
            // that moment.
            SimpleChatActivity.start(item.name, item.imageResId, items.indexOf(item), context)
        }
    }

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemSimpleChatBinding {
        // The view is not attached to the parent because RecyclerView attaches row views itself.
        return ItemSimpleChatBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
