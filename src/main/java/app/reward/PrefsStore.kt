/*
 * Keeps reward state in PreferenceStore: a counter, the last saved time bucket, and a flag whose
 * key carries the current bucket. Each bucket value comes from startOfHour applied to
 * UsageTracker.getElapsedMillis(). So isTodayRecorded and hasFlag answer true only while that
 * bucket still equals the one that saveTodayTime or setFlag wrote.
 */
package app.reward

import storage.PreferenceStore
import app.api.response.UsageTracker
import app.common.startOfHour
import app.util.StringDecoder

object PrefsStore {
    @JvmField
    val flagKey: String = StringDecoder.decode("", "")
    @JvmField
    val countKey: String = StringDecoder.decode("", "")
    @JvmField
    val timeKey: String = StringDecoder.decode("", "")

    fun setCount(count: Int) {
        PreferenceStore.instance().putInt(countKey, count)
    }

    fun saveTodayTime() {
        PreferenceStore.instance().putLong(timeKey, startOfHour(UsageTracker.getElapsedMillis()))
    }

    fun getCount(): Int {
        return PreferenceStore.instance().getInt(countKey, 0)
    }

    fun setFlag() {
        // A new key is written for each bucket, and earlier bucket flags stay stored.
        PreferenceStore.instance().putBoolean(flagKey + startOfHour(UsageTracker.getElapsedMillis()), true)
    }

    fun isTodayRecorded(): Boolean {
        val last = PreferenceStore.instance().getLong(timeKey, 0L)
        // The 0L default means nothing was saved, so a missing entry always reads false.
        return last != 0L && last == startOfHour(UsageTracker.getElapsedMillis())
    }
    fun hasFlag() : Boolean{
        return PreferenceStore.instance().getBoolean(flagKey + startOfHour(UsageTracker.getElapsedMillis()), false)
    }
}
