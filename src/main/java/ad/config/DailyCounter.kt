/*
 * Keeps counters in the preference store, one set per time bucket; the bucket is the value
 * returned by AppContextHolder.truncateToHour for the current time. Each key joins that bucket
 * with a prefix or format, so a new bucket starts every counter over at 0. Getters read their key
 * with a default of 0, and each increment rereads the same key through its getter and writes that
 * value plus one. There are four families: overall, per slot number, per platform, and per
 * platform and slot string.
 */
package ad.config

import storage.PreferenceStore.getInstance as getStore
import app.util.StringLookup

/**
 * Daily counter
 */
internal object DailyCounter {
    /**
     * Suffix placed after the bucket value in the overall counter key.
     */
    private val dailyKeyPrefix = StringLookup.decode("", "")

    private val slotKeyPrefix = StringLookup.decode("", "")

    /**
     * Format filled with platform id, bucket value and slot string, in that order.
     */
    private val slotKeyFormat = StringLookup.decode("", "")

    /**
     * Format filled with platform id, then bucket value.
     */
    private val platformKeyFormat = StringLookup.decode("", "")

    /**
     * Returns 0 when nothing has been stored for the current bucket yet.
     */
    fun getDailyCount(): Int {
        return getStore().getInt(
            AppContextHolder.truncateToHour(System.currentTimeMillis()).toString()
                    + dailyKeyPrefix,
            0
        )
    }

    fun getPlatformCount(platformId: Int): Int {
        return getStore().getInt(
            // Key built from the platform and the current time bucket
            String.format(
                platformKeyFormat, platformId,
                AppContextHolder.truncateToHour(System.currentTimeMillis())
            ), 0
        )
    }

    fun getPlatformSlotCount(platformId: Int, slot: String): Int {
        return getStore().getInt(
            String.format(
                slotKeyFormat, platformId,
                AppContextHolder.truncateToHour(System.currentTimeMillis()), slot
            ), 0
        )
    }

    /**
     * The key is bucket, then prefix, then slot number; bucket 5 with slot 3 gives "5" + prefix +
     * "3".
     */
    fun getSlotCount(slot: Int): Int {
        return getStore().getInt(
            AppContextHolder.truncateToHour(System.currentTimeMillis()).toString()
                    + slotKeyPrefix + slot,
            0
        )
    }

    /**
     * The bucket is computed once in the getter and again here, so both calls must fall in the
     * same bucket for the new value to continue the old one.
     */
    fun incrementDailyCount() {
        val oldCount: Int = getDailyCount()
        getStore().putInt(
            AppContextHolder.truncateToHour(System.currentTimeMillis()).toString()
                    + dailyKeyPrefix, oldCount + 1
        )
    }

    fun incrementPlatformCount(platformId: Int) {
        val oldCount: Int = getPlatformCount(platformId)
        getStore().putInt(
            String.format(
                platformKeyFormat, platformId,
                AppContextHolder.truncateToHour(System.currentTimeMillis())
            ), oldCount + 1
        )
    }

    fun incrementPlatformSlotCount(platformId: Int, slot: String) {
        val oldCount: Int = getPlatformSlotCount(platformId, slot)
        getStore().putInt(
            String.format(
                slotKeyFormat, platformId,
                AppContextHolder.truncateToHour(System.currentTimeMillis()), slot
            ), oldCount + 1
        )
    }

    fun incrementSlotCount(slot: Int) {
        val oldCount: Int = getSlotCount(slot)
        getStore().putInt(
            AppContextHolder.truncateToHour(System.currentTimeMillis()).toString()
                    + slotKeyPrefix + slot, oldCount + 1
        )
    }
}
