/*
 * Starts the wheel animation and marks the fragment spinning when the activity callback fires,
 * then may schedule an automatic spin press.
 */
package com.b.w.mobile.ui.pwheel

import app.activitytracking.ActivityCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdDisplayListener(
    private val fragment: PrizeWheelFragment,
    private val autoClick: Ref.BooleanRef
) : ActivityCallback {
    override fun handleActivity(activity: FragmentActivity) {
        fragment.getAnimatorOf().start()
        // WheelAnimatorListener checks this flag after each run to decide whether to restart the
        // animation.
        fragment.spinning = true
        // 勾选时延迟后自动点击
        if (!autoClick.element) return
        fragment.lifecycleScope.launch {
            delay(700)
            // The switch is read again after the 700 ms wait, so unchecking it in that window
            // cancels the automatic press.
            if (fragment.getBindingOf().wheelSwitch.isChecked) {
                fragment.getBindingOf().btnSpin.performClick()
            }
        }
    }
}
