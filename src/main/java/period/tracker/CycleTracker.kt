/*
 * Keeps a day-based cycle in the shared PreferenceStore: a start time, a next-period time seven
 * days later, a count of remaining chances that defaults to 9, a digit history string and a
 * running timestamp. Day weights are built once, on first access, from fixed cent totals and then
 * read by index. Most functions read and write the store directly, so each sees the others'
 * changes. Until wakeTaskPeriod has stored times, doneFlipDays, daysUntilNextPeriod and
 * isPeriodDue return their defaults.
 */
package period.tracker

import storage.PreferenceStore
import app.logging.Logger.AdLogger
import app.common.startOfHour
import app.util.StringDecoder

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

import java.util.Calendar
import java.util.Formatter

/**
 * Day-cycle state kept in preferences: remaining chances, flip history,
 * per-day weights and period timestamps.
 */
object CycleTracker {

    private const val MILLIS_PER_DAY = 24L * 3600L * 1000L //24 hours in millis
    private const val MAX_DAYS = 70

    // In cents: total 99.00 and first 79.90
    private const val TOTAL_WEIGHT = 9900
    private const val FIRST_WEIGHT = 7990

    private val cycleKey = StringDecoder.decode("", "")
    private val startTimeKey = StringDecoder.decode("", "")
    private val nextPeriodKey = StringDecoder.decode("", "")
    private val reminderKey = StringDecoder.decode("", "")
    private val sequenceKey = StringDecoder.decode("", "")    // flip history, one digit per day
    private val expiryKey = StringDecoder.decode("", "")
    private val remainingKey = StringDecoder.decode("", "")    // remaining chances, default 9
    private val timestampKey = StringDecoder.decode("", "")
    private val tokenKey = StringDecoder.decode("", "")

    // Weight per day index: key=day, value=weight (at least 1)
    val weights: Map<Int, Int> by lazy {
        // Day 0 gets FIRST_WEIGHT; each later day gets what is left of TOTAL_WEIGHT divided by
        // stepOf(day). Example: day 1 is (9900 - 7990) / 5 = 382 and day 2 is (9900 - 8372) / 5 =
        // 305, so the weights shrink quickly.
        val list = mutableListOf<Int>()
        for (day in 0..MAX_DAYS) {
            val used = list.sum()
            val rest = TOTAL_WEIGHT - used
            val step = stepOf(day)
            var w = if (list.size < 1) FIRST_WEIGHT else rest / step
            // Once the rest is smaller than the divisor, integer division gives 0, so the weight
            // is raised to 1.
            if (w < 1) w = 1
            list.add(w)
            AdLogger.log(
                StringDecoder.decode("", "") + day + StringDecoder.decode("", "") +
                    (used + w) / 100.0f + StringDecoder.decode("", "") + w / 100.0f
            )
        }
        // Holds entries for days 0 to MAX_DAYS inclusive, 71 in all.
        list.mapIndexed { index, weight -> index to weight }.toMap()
    }

    // Divisor for the remaining weight by day index:
    // up to 5 -> 5, 6..10 -> 10, above 10 -> 15.
    private fun stepOf(index: Int): Int {
        return when {
            index > 10 -> 15
            index > 5 -> 10
            else -> 5
        }
    }

    fun getWeight(index: Int): Int {
        // Indexes outside 0..MAX_DAYS get 1, the same floor the table uses.
        val w = weights[index] ?: 1
        AdLogger.log(StringDecoder.decode("", "") + index + StringDecoder.decode("", "") + w)
        return w
    }

    /**
     * Adds step to the stored value (0 if absent), saves the sum and returns it, so repeated calls
     * accumulate.
     */
    fun growTimestamp(step: Long): Long = PreferenceStore.instance().getLong(timestampKey, 0L).let {
        PreferenceStore.instance().putLong(timestampKey, it + step)
        it + step
    }

    fun joinHistory(state: Int) {
        PreferenceStore.instance().apply {
            // Appends the decimal text of state to the stored string.
            putString(sequenceKey, getString(sequenceKey, "") + state)
        }
    }

    fun reclaimLeftChances() {
        // A missing count reads as 9, so the first call stores 8; the result never goes below 0.
        val remaining = PreferenceStore.instance().run { getInt(remainingKey, 9) - 1 }
        PreferenceStore.instance().putInt(remainingKey, if (remaining < 0) 0 else remaining)
    }

    fun parseFlipHistory(): List<Int> {
        val flipHistory = PreferenceStore.instance().getString(sequenceKey, "")
        if (flipHistory.isNullOrEmpty()) return emptyList()
        // Reads each character as one digit, in the order it was appended.
        return MutableList(flipHistory.length) { flipHistory[it].digitToInt() }
    }

    fun doneFlipDays(): Int {
        val now = System.currentTimeMillis()
        val startMs = PreferenceStore.instance().getLong(startTimeKey, 0L)
        // An unset start or one later than now counts as zero days.
        if (startMs == 0L || startMs > now) return 0
        val startDay = startOfHour(startMs)
        val today = startOfHour(now)
        // Integer division counts whole 24-hour spans, so 47 hours gives 1.
        val diffDays = (today - startDay) / MILLIS_PER_DAY
        return diffDays.toInt()
    }

    // Whole days left until the next period; 6 when none is stored
    fun daysUntilNextPeriod(): Int {
        val next = PreferenceStore.instance().getLong(nextPeriodKey, 0L)
        if (next == 0L) return 6
        val left = next - System.currentTimeMillis()
        // Rounds down: 2.5 days left gives 2, and anything under one day, or already past, gives
        // 0.
        if (left > 0L && left >= MILLIS_PER_DAY) return (left / MILLIS_PER_DAY).toInt()
        return 0
    }

    fun isPeriodDue(): Boolean {
        val next = PreferenceStore.instance().getLong(nextPeriodKey, 0L)
        if (next == 0L) return false
        return next <= System.currentTimeMillis()
    }

    fun formatMoney(cents: Long): String {
        // Converts cents to a Float amount, such as 7990 to 79.9, before formatting.
        return Formatter().format(StringDecoder.decode("", ""), cents * 0.01f).toString()
    }

    fun wakeTaskPeriod() {
        val premise = System.currentTimeMillis()
        PreferenceStore.instance().putLong(startTimeKey, premise)
        // The next period is set seven days after the start and passed through startOfHour.
        val excuse = premise + 7 * 24 * 3600 * 1000L
        val excuseFor = startOfHour(excuse)
        PreferenceStore.instance().putLong(nextPeriodKey, excuseFor)
    }

    fun getRemaining(): Int {
        val last = PreferenceStore.instance().getLong(expiryKey, 0L)
        val filterAmount = PreferenceStore.instance().getInt(remainingKey, 9)
        // A stamp from an earlier calendar day, including the 0 default, returns 9 without
        // touching the stored count.
        if (isBeforeToday(last)) return 9
        return filterAmount
    }

    fun hasRemaining(): Boolean = getRemaining() > 0

    /**
     * Reads the stored count directly, without the day check that getRemaining applies.
     */
    fun hasStoredRemaining(): Boolean = PreferenceStore.instance().getInt(remainingKey, 9) > 0

    fun tossRestoreAll() {
        PreferenceStore.instance().putInt(remainingKey, 9)
    }

    private fun isBeforeToday(timestampMs: Long): Boolean {
        val prev = Calendar.getInstance().apply { timeInMillis = timestampMs }
        val now = Calendar.getInstance()
        val y0 = prev.get(Calendar.YEAR)
        val d0 = prev.get(Calendar.DAY_OF_YEAR)
        val y1 = now.get(Calendar.YEAR)
        val d1 = now.get(Calendar.DAY_OF_YEAR)
        // Compares year first, then day of year, in the default time zone, so any earlier calendar
        // day counts, even one only minutes ago.
        return y1 > y0 || (y1 == y0 && d1 > d0)
    }

            fun highlightString(
                        context: Context,
                        @ColorRes
                        color: Int,
                        srcStr: String,
                        subStr: String
            ): SpannableString {
                val span = ForegroundColorSpan(ResourcesCompat.getColor(context.resources, color, context.theme))
                val string = SpannableString(srcStr)
                // Only the first match is colored; if subStr is absent the string comes back
                // without a span.
                val start = srcStr.indexOf(subStr)
                if (start >= 0) {
                    string.setSpan(span, start, subStr.length + start, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                return string
            }


}
