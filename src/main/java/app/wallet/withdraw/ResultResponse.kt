/*
 * Immutable result holding an integer code, a message and an optional TextPayload, exposed through
 * getters. It is used by the JSON helpers.
 */
package app.wallet.withdraw

import app.util.StringDecoder

data class ResultResponse(
    private val code: Int,
    private val msg: String,
    private val data: TextPayload?
) {
    fun getCodeValue(): Int {
        return code
    }

    fun getMsg(): String {
        return msg
    }

    fun getPayload(): TextPayload? {
        return data
    }

    /**
     * The label fragments come from StringDecoder. A null payload is rendered as the text "null".
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") +
                code +
                StringDecoder.decode("", "") + msg +
                StringDecoder.decode("", "") + data +
                ")"
    }

}
