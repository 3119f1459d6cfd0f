package app.calendar

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.TimeZone
import neo.android.ctscroge.tjb.R

// Puts the app's reminder into the user's calendar once the calendar permissions are granted
object CalendarHelper {

    private val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    fun hasCalendarPermissions(context: Context): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun requestCalendarPermissions(activity: Activity) {
        ActivityCompat.requestPermissions(activity, permissions, 12345)
    }

    fun scheduleReminders(context: Context, daily: Boolean) {
        val resolver = context.contentResolver
        val calendarId = resolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
        )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return
        val title = context.getString(R.string.calendar_reminder_title)
        val exists = resolver.query(
            CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events._ID),
            "${CalendarContract.Events.CALENDAR_ID} = ? AND ${CalendarContract.Events.TITLE} = ?",
            arrayOf(calendarId.toString(), title), null
        )?.use { it.count > 0 } ?: false
        if (exists) return
        val start = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 10)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }.timeInMillis
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            if (daily) {
                put(CalendarContract.Events.DURATION, "PT10M")
                put(CalendarContract.Events.RRULE, "FREQ=DAILY")
            } else {
                put(CalendarContract.Events.DTEND, start + 10 * 60 * 1000)
            }
        }
        val eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventUri.lastPathSegment?.toLong())
            put(CalendarContract.Reminders.MINUTES, 0)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        })
    }
}
