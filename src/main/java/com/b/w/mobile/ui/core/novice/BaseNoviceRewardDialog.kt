package com.b.w.mobile.ui.core.novice

import rewardstate.RewardState
import androidx.viewbinding.ViewBinding
import com.b.w.mobile.ui.core.BaseDialog

/**
 * 新手奖励 Dialog 基类。
 */
abstract class BaseNoviceRewardDialog<VB : ViewBinding> : BaseDialog<VB>() {

    /**
     * 置位全局的新手奖励标记。
     */
    fun onShowFailed() {
        // One failed show blocks novice rewards app-wide; this class never clears it.
        RewardState.noviceRewardBlocked = true
    }

    private var rewardShown = false

    abstract fun showRewardContent()

    // The reward ad has closed; the reward shows when the dialog is next resumed.
    fun markRewardShown() {
        rewardShown = true
    }

    fun refreshState() {
        if (rewardShown && isAdded) {
            rewardShown = false
            showRewardContent()
        }
    }
}
