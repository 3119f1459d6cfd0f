/*
 * Keeps the chosen day mode and the period's start time in the shared preference store, caches the
 * mode in memory, and counts which day of the period it is. First touching this object builds the
 * task database through PrefillCallable.init. The mode can be set only once, and the award-shown
 * flag can only be turned on.
 */
package app.brivelin

import app.common.AppContext
import app.common.startOfHour
import app.brivelin.db.PrefillCallable
import app.util.StringDecoder
import storage.PreferenceStore.shared
import java.util.concurrent.TimeUnit

/**
 * 单例，管理新手有礼的天数模式和开始日期
 */
object BriveLinDays {
    private val dayModeKey = StringDecoder.decode("", "")
    private val startDayKey = StringDecoder.decode("", "")

    /**
     * 初始化任务数据库
     */
    init {
        // This runs on first access to the object, and the !! throws if AppContext has no context
        // yet.
        PrefillCallable.init(AppContext.context!!)
    }

    @Suppress("unused")
    val dayModes: List<Int> by lazy { listOf(3, 7, 14) }
    private var cachedDayMode: Int? = null

    @Suppress("unused")
    fun getDayMode(): Int {
        val daysMode = cachedDayMode
        if (daysMode != null) {
            return daysMode
        }
        // Reading before setDayMode throws instead of falling back to the default 3.
        if (!hasDayMode()) {
            throw RuntimeException(StringDecoder.decode("", ""))
        }
        val dayMode = shared.getInt(dayModeKey, 3)
        cachedDayMode = dayMode
        return dayMode
    }

    @Suppress("unused")
    fun getDaysSinceStart(): Int {
        val startDay = startOfHour(System.currentTimeMillis())
        // With no stored start, the current time is used, so the result is 1. Otherwise integer
        // division drops partial days, so a start 47 hours earlier gives 1 + 1 = day 2.
        val firstStartDay = shared.getLong(startDayKey, startDay)
        return (((startDay - firstStartDay) / TimeUnit.DAYS.toMillis(1)).toInt() + 1)
    }

    /**
     * 记录新手有礼开始日期
     */
    @Suppress("unused")
    fun setDayMode(briveLinDayMode: Int) {
        // Only 3, 7 or 14 pass, and any other value throws before anything is stored.
        if (!dayModes.contains(briveLinDayMode)) {
            throw RuntimeException(StringDecoder.decode("", ""))
        }
        if (hasDayMode()) {
            // 已经设置，忽略设置
            cachedDayMode = shared.getInt(dayModeKey, 0)
        } else {
            cachedDayMode = briveLinDayMode
            shared.putInt(dayModeKey, briveLinDayMode)
            // The start is written only with the first mode, so later calls never move it.
            shared.putLong(startDayKey, startOfHour(System.currentTimeMillis()))
        }
    }

    @Suppress("unused")
    fun hasDayMode(): Boolean {
        return shared.contains(dayModeKey)
    }

    private val awardShownKey = StringDecoder.decode("", "")
    @Suppress("unused")
    fun isAwardShown(): Boolean {
        return shared.getBoolean(awardShownKey, false)
    }

    @Suppress("unused")
    fun markAwardShown() {
        shared.putBoolean(awardShownKey, true)
    }
}
