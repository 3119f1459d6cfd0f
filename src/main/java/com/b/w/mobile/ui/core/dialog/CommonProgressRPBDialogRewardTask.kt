/*
 * Passes this dialog's reward listener and dismiss callback to a follow-up reward dialog for
 * coinNum. It shows that dialog, notifies the activity, then dismisses this one.
 */
package com.b.w.mobile.ui.core.dialog

import com.b.w.mobile.ui.core.getAgainRewardDialog
import ads.view.ShowRpDialogHelper

internal fun CommonProgressRPBDialog.rewardTask(coinNum: Int) {
    getAgainRewardDialog(coinNum).let {
        it.setOnRewardListener(rewardListener)
        it.setDismissCallback(dismissCallback)

        // 弹出对话框后，当前对话框即可取消回调
        dismissCallback = null

        // With no activity, the follow-up dialog is not shown, but the notify and dismiss calls
        // below still run.
        activity?.supportFragmentManager?.let { fragmentManager ->
            ShowRpDialogHelper.showRpDialog(
                "",
                "",
                fragmentManager,
                "",
                "",
                it,
                fragmentManager
            )
        }
        notifyActivityAffirm()
        notifyActivityDismiss()
        dismissAllowingStateLoss()
    }
}
