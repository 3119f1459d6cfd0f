/*
 * Serves one text line per day of the month from an asset that is read once and split into lines.
 */
package novice.award.text

import app.common.AppContext
import NormeVo.decodeAsset
import app.util.StringLookup.StringDecoder
import java.util.Calendar

object DayTextProvider {

    val lines: List<String> by lazy {
        // Throws on first access if AppContext.context is still null.
        val ctx = AppContext.context!!
        val bytes = ctx.decodeAsset(StringDecoder.decode("", ""))
        String(bytes).lines()
    }

    fun getTextForDay(dayOfMonth: Int): String {
        // Indexes directly, so day 1 reads lines[1].
        return lines[dayOfMonth]
    }

    fun getTodayText(): String {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        return getTextForDay(today)
    }
}
