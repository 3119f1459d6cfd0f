/*
 * Toggles between the reward button and the countdown each time a value arrives, and never reads
 * the value itself.
 */
package com.b.w.mob.ui.home.normal

import app.common.setGone
import app.common.setVisible
import app.common.startOfHour
import kotlinx.coroutines.flow.FlowCollector
import app.task.TaskManager
import app.api.response.UsageTracker

class DailyResetCollector(
    private val fragment: ChargeHomeFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        //记录的零点时间与上次检查时间往后一天不一致时显示领取按钮
        val currentCharge = TaskManager.getZeroTime() != UsageTracker.lastCheckTime.startOfHour() + 24 * 60 * 60 * 1000
        if (currentCharge) {
            fragment.binding.luckyDrawButton.setGone()
            fragment.binding.countdownView.setGone()
            fragment.binding.rewardButton.setVisible()
        } else {
            fragment.binding.luckyDrawButton.setGone()
            fragment.binding.countdownView.setVisible()
            fragment.binding.rewardButton.setGone()
        }
    }
}
