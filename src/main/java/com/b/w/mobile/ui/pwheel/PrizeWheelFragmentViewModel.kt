/*
 * Holds the prize wheel screen's state as state flows and writes each change into PreferenceStore.
 * Points, chances, spins left and box claims are stored under keys ending in the start of the
 * current hour from UsageTracker, so each hour reads its own counters; the wheel-enabled flag uses
 * one fixed key. addPoint and claimBox rebuild the four-box list from the points and the claim
 * flags, and spin refills chances and uses up one spin.
 */
package com.b.w.mobile.ui.pwheel

import android.app.Application
import app.api.response.UsageTracker
import app.common.startOfHour
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseViewModel
import game.times.StatusTimes
import kotlinx.coroutines.flow.MutableStateFlow
import storage.PreferenceStore

class PrizeWheelFragmentViewModel(application: Application) : BaseViewModel(application) {
    private val maxChances = 5
    private val pointsKey = StringDecoder.decode("", "")
    private val boxKeyPrefix = StringDecoder.decode("", "")
    private val chancesKey = StringDecoder.decode("", "")
    private val spinsLeftKey = StringDecoder.decode("", "")
    private val wheelEnabledKey = StringDecoder.decode("", "")
    /**
     * Each key is rebuilt on every read and write, so a write made after an hour boundary goes
     * under the new hour's key. A fresh hour starts with 0 points, 30 chances and 5 spins left.
     */
    val points = MutableStateFlow(PreferenceStore.get().getInt("${pointsKey}${UsageTracker.getElapsedMillis().startOfHour()}", 0))
    val chances =
        MutableStateFlow(PreferenceStore.get().getInt("${chancesKey}${UsageTracker.getElapsedMillis().startOfHour()}", 30))
    val spinsLeft = MutableStateFlow(
        PreferenceStore.get().getInt("${spinsLeftKey}${UsageTracker.getElapsedMillis().startOfHour()}", 5)
    )
    val wheelEnabled = MutableStateFlow(PreferenceStore.get().getBoolean(wheelEnabledKey, true))
    /**
     * This must be declared after points, because getBoxState reads points.value during
     * construction. For example, with 2 points and box 1 claimed, the statuses for needTimes 1 to
     * 4 are 2, 1, 0, 0.
     */
    val boxes = MutableStateFlow(
        listOf(
            StatusTimes(status = getBoxState(1), needTimes = 1),
            StatusTimes(status = getBoxState(2), needTimes = 2),
            StatusTimes(status = getBoxState(3), needTimes = 3),
            StatusTimes(status = getBoxState(4), needTimes = 4)
        )
    )

    // One step for reaching the needed points, one more once the box has been claimed.
    private fun getBoxState(needTime: Int): Int {
        var status = 0
        if (points.value >= needTime) {
            status += 1
        }
        // A stored claim flag adds its step even when points are below needTime, and that case
        // gives status 1.
        if (PreferenceStore.get().getBoolean("${boxKeyPrefix}${UsageTracker.getElapsedMillis().startOfHour()}_$needTime", false)) {
            status += 1
        }
        return status
    }

    fun setWheelEnabled(enabled: Boolean) {
        wheelEnabled.value = enabled
        PreferenceStore.get().putBoolean(wheelEnabledKey, enabled)
    }

    /**
     * Only the claim flag is stored and points stay unchanged. The list is rebuilt so observers of
     * boxes see the new status.
     */
    fun claimBox(needTime: Int) {
        PreferenceStore.get()
            .putBoolean("${boxKeyPrefix}${UsageTracker.getElapsedMillis().startOfHour()}_$needTime", true)
        boxes.value = listOf(
            StatusTimes(status = getBoxState(1), needTimes = 1),
            StatusTimes(status = getBoxState(2), needTimes = 2),
            StatusTimes(status = getBoxState(3), needTimes = 3),
            StatusTimes(status = getBoxState(4), needTimes = 4)
        )
    }

    fun prepareSlots() {
        // The list is built and discarded.
        listOf(2, 8, 7)
    }

    /**
     * Each point costs one chance. No lower bound is applied to chances here, so any limit has to
     * come from the caller.
     */
    fun addPoint() {
        points.value += 1
        PreferenceStore.get().putInt("${pointsKey}${UsageTracker.getElapsedMillis().startOfHour()}", points.value)
        chances.value -= 1
        PreferenceStore.get().putInt("${chancesKey}${UsageTracker.getElapsedMillis().startOfHour()}", chances.value)
        boxes.value = listOf(
            StatusTimes(status = getBoxState(1), needTimes = 1),
            StatusTimes(status = getBoxState(2), needTimes = 2),
            StatusTimes(status = getBoxState(3), needTimes = 3),
            StatusTimes(status = getBoxState(4), needTimes = 4)
        )
    }

    /**
     * This refills chances to maxChances, which is 5, and decrements spinsLeft. Neither counter is
     * bounded here.
     */
    fun spin() {
        chances.value = maxChances
        PreferenceStore.get().putInt("${chancesKey}${UsageTracker.getElapsedMillis().startOfHour()}", chances.value)
        spinsLeft.value -= 1
        PreferenceStore.get().putInt("${spinsLeftKey}${UsageTracker.getElapsedMillis().startOfHour()}", spinsLeft.value)
    }
}
