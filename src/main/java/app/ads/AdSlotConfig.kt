/*
 * Holds one ad slot's settings: a mutable slot id, the platform config, and platform ad and model
 * ids. Because slotId is a var that equals and hashCode use, changing it breaks lookups where the
 * object is a map key.
 */
package app.ads

import ad.text.IntAppender
import ad.text.StringAppender
import app.config2.PlatformConfig
import app.util.StringDecoder

data class AdSlotConfig(
    var slotId: Int,
    val platformInfo: PlatformConfig?,
    val platformAdId: String?,
    val modelId: String?
) {
    // Field labels are decoded at runtime
    override fun toString(): String {
        // The text is built in order: label, slot id, platform config, label, ad id, and then the
        // model id closed by ')'.
        val builder = StringBuilder()
        builder.append(StringDecoder.lookup("", ""))
        IntAppender.appendIntAndPair(builder, slotId, "", "")
        builder.append(platformInfo)
        builder.append(StringDecoder.lookup("", ""))
        StringAppender.appendStringPair(builder, platformAdId, "", "")
        return StringAppender.appendClosing(builder, modelId, ')')
    }
}
