/*
 * Waits 300 ms, then shows the lucky draw dialog on the host activity's fragment manager.
 */
package com.b.w.mob.ui.home.normal

import com.b.w.mobile.ui.core.dialog.luckydraw.LuckyDrawDialog
import kotlinx.coroutines.delay

//延迟后弹出抽奖弹窗
class LuckyDrawTask(
    private val fragment: ChargeHomeFragment
) {
    suspend fun run() {
        delay(300)
        LuckyDrawDialog.show(fragment.requireActivity().supportFragmentManager)
    }
}
