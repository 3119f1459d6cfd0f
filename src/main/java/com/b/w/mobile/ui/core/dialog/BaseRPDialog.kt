/*
 * Adds a RewardListener field to BaseDialog; both the setter and the public property write that
 * same field.
 */
package com.b.w.mobile.ui.core.dialog

import androidx.viewbinding.ViewBinding
import app.bus.RewardListener
import com.b.w.mobile.ui.core.BaseDialog

/**
 * 弹框奖励基类
 */
abstract class BaseRPDialog<VB : ViewBinding> : BaseDialog<VB>() {
    var rewardListener: RewardListener? = null
    fun setOnRewardListener(onRewardListener: RewardListener?) {
        rewardListener = onRewardListener
    }
}
