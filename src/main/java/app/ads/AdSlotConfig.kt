package app.ads

import ad.text.FieldAppenders
import ad.text.StringFieldAppenders
import app.config2.PlatformEntry
import app.util.StringDecoder
import builderend.ClosingAppender

data class AdSlotConfig(
    var slotId: Int,
    val platformInfo: PlatformEntry?,
    val platformAdId: String?,
    val modelId: String?
) {
    // Field labels are decoded at runtime
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.lookup("", ""))
        FieldAppenders.appendIntField(builder, slotId, "", "")
        builder.append(platformInfo)
        builder.append(StringDecoder.lookup("", ""))
        StringFieldAppenders.appendStringField(builder, platformAdId, "", "")
        return ClosingAppender.appendAndClose(builder, modelId, ')')
    }
}
