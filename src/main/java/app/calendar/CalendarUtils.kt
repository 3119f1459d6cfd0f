package app.calendar

import java.util.Calendar

object CalendarUtils {

    /** 取 [time] 时刻的日历, 并把 [field] 设为 [value] */
    fun create(time: Long, field: Int, value: Int): Calendar = Calendar.getInstance().apply {
        timeInMillis = time
        set(field, value)
    }
}
