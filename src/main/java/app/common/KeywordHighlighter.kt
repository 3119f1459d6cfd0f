/*
 * Builds `SpannableString`s that colour keywords found in a description without changing its
 * characters.
 */
package app.common

import android.text.Spanned
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

object KeywordHighlighter {

    fun highlightKey(desc: String, key: String, textColor: Int): SpannableString {
        if (!TextUtils.isEmpty(key)) {
            val spannable = SpannableString(desc)
            val colorSpan = ForegroundColorSpan(textColor)
            // Only the first occurrence of the key gets coloured. If the key is not found, the
            // text comes back unstyled, the same as for a null or empty key.
            val start = desc.indexOf(key)
            if (start >= 0) {
                spannable.setSpan(colorSpan, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }
        return SpannableString(desc)
    }

    fun highlightKeys(desc: String, keys: List<String>?, textColor: Int): SpannableString {
        // A null list yields plain text, and an empty list gives the same result through the loop.
        if (keys != null) {
            val spannable = SpannableString(desc)
            // Each key gets a fresh span object, because setting an existing span again would move
            // it instead of adding a range. Overlapping keys are each coloured, and again only a
            // key's first occurrence is marked.
            for (key in keys) {
                val colorSpan = ForegroundColorSpan(textColor)
                val start = desc.indexOf(key)
                if (start >= 0) {
                    spannable.setSpan(colorSpan, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return spannable
        }
        return SpannableString(desc)
    }
}
