/*
 * Helpers for epoch-millisecond Long values. They format durations and dates, and they snap a time
 * to the start of an hour, minute or day or shift it by hours or years, using java.util.Calendar
 * in the default time zone and locale. Three string constants are obtained from
 * StringLookup.decode when the file's class loads.
 */
package app.common

import app.calendar.CalendarUtils
import app.util.StringLookup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@JvmField
val PRIMARY_PATTERN: String = StringLookup.decode("", "")

@JvmField
val SECONDARY_PATTERN: String = StringLookup.decode("", "")

@JvmField
val TERTIARY_PATTERN: String = StringLookup.decode("", "")

/**
 * Hours are not wrapped at 24, while minutes and seconds are taken modulo 60 and leftover
 * milliseconds are dropped. For example, 90,061,000 ms gives 25 h, 1 min and 1 s.
 */
fun Long.formatDuration(): String {
    val unit = TimeUnit.MILLISECONDS
    val hours = unit.toHours(this)
    val minutes = unit.toMinutes(this) % 60
    val seconds = unit.toSeconds(this) % 60
    return String.format(StringLookup.decode("", ""), hours, minutes, seconds)
}

/** The shift that makes a duration in milliseconds show as hours:minutes:seconds in the local time zone. */
fun timeOffset(time: Long): Long = -TimeZone.getDefault().getOffset(time).toLong()

/**
 * Clears the minute, second and millisecond on the calendar returned by CalendarUtils.create.
 */
fun Long.startOfHour(): Long {
    val calendar = CalendarUtils.create(this, Calendar.HOUR_OF_DAY, 0)
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.getTimeInMillis()
}

/**
 * The extension and this function compile to the same static JVM signature, so JvmName gives this
 * one a distinct name.
 */
@JvmName("startOfHourOf")
fun startOfHour(time: Long) = time.startOfHour()

/**
 * Calendar.add rolls over into the day, so 23:00 plus 2 gives 01:00 the next day; a negative gap
 * moves back.
 */
fun Long.addHours(gap: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(this)
    calendar.add(Calendar.HOUR, gap)
    return calendar.getTimeInMillis()
}

fun Long.startOfMinute(): Long {
    val calendar = CalendarUtils.create(this, Calendar.MINUTE, 0)
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.getTimeInMillis()
}

fun Long.startOfDay(): Long {
    val calendar = CalendarUtils.create(this, Calendar.DATE, 0)
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.getTimeInMillis()
}

/**
 * The week number depends on the default locale's first day of the week and its minimal days in
 * the first week.
 */
fun Long.getWeekOfYear(): Int {
    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(this)
    return calendar.get(Calendar.WEEK_OF_YEAR)
}

/**
 * Calendar clamps the day of the month, so February 29 plus one year gives February 28.
 */
fun Long.addYears(gap: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(this)
    calendar.add(Calendar.YEAR, gap)
    return calendar.getTimeInMillis()
}

/**
 * Builds a new SimpleDateFormat per call, so no non-thread-safe formatter is shared. Month and day
 * names always use Locale.CHINA, whatever the device locale is.
 */
fun Long.formatPattern(pattern: String): String {
    val format = SimpleDateFormat(pattern, Locale.CHINA)
    return format.format(Date(this))
}
