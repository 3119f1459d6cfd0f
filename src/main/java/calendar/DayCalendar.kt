package calendar

import android.icu.util.ChineseCalendar
import java.util.GregorianCalendar

/** The Chinese lunar date of a day, with the names shown for it. */
object DayCalendar {
    private const val STEMS = "甲乙丙丁戊己庚辛壬癸"
    private const val BRANCHES = "子丑寅卯辰巳午未申酉戌亥"
    private const val SIGNS = "鼠牛虎兔龙蛇马羊猴鸡狗猪"
    private const val NUMBERS = "一二三四五六七八九十"
    private val monthNames = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val dayPrefixes = arrayOf("初", "十", "廿", "三")

    /** Lunar year, month (1-12) and day of the Gregorian [year]-[month]-[day]. */
    fun convertDate(year: Int, month: Int, day: Int): IntArray {
        val lunar = ChineseCalendar(GregorianCalendar(year, month - 1, day, 12, 0).time)
        return intArrayOf(
            lunar.get(ChineseCalendar.EXTENDED_YEAR) - 2637,
            lunar.get(ChineseCalendar.MONTH) + 1,
            lunar.get(ChineseCalendar.DAY_OF_MONTH)
        )
    }

    fun getMonthName(month: Int): String = monthNames[month - 1] + "月"

    fun getDayName(day: Int): String = when (day) {
        20 -> "二十"
        30 -> "三十"
        else -> dayPrefixes[(day - 1) / 10] + NUMBERS[(day - 1) % 10]
    }

    fun getYearName(year: Int): String = "${STEMS[Math.floorMod(year - 4, 10)]}${BRANCHES[Math.floorMod(year - 4, 12)]}"

    fun getYearSign(year: Int): String = SIGNS[Math.floorMod(year - 4, 12)].toString()
}
