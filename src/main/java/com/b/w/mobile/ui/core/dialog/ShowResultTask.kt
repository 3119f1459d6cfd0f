/*
 * Replaces this dialog with a reward dialog for the given coin amount and hands it this dialog's
 * reward listener and dismiss callback. It then notifies the activity and closes this dialog for
 * users who are not novices.
 */
package com.b.w.mobile.ui.core.dialog

import ads.view.ShowRpDialogHelper
import com.b.w.mobile.ui.core.getAgainRewardDialog

class ShowResultTask(private val coinNum: Int, private val dialog: CommonProgressRPDialog) {
    fun run() {
        //获取激励弹窗
        val rewardDialog = getAgainRewardDialog(coinNum)
        rewardDialog.setOnRewardListener(dialog.rewardListener)
        // The callback moves to the reward dialog and is cleared below, so only the reward dialog
        // holds it.
        rewardDialog.setDismissCallback(dialog.dismissCallback)
        //清除当前弹窗的关闭回调
        dialog.dismissCallback = null
        //显示激励对话框
        dialog.activity?.supportFragmentManager?.let {
            ShowRpDialogHelper.showRpDialog(
                "",
                "",
                it,
                "",
                "",
                rewardDialog,
                it
            )
        }
        dialog.notifyActivityAffirm()
        dialog.notifyActivityDismiss()
        //非新手用户时关闭当前弹窗
        if (!dialog.isNovice) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
