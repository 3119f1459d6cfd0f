/*
 * Immutable wrapper around one content string, with getContent and a custom toString.
 */
package app.wallet.withdraw

import app.util.StringDecoder

data class TextPayload(private val content: String) {
    fun getContent(): String {
        return content
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") +
                content + ')'
    }

}
