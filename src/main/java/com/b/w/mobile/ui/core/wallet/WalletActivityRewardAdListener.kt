package com.b.w.mobile.ui.core.wallet

import com.b.w.mobile.ui.core.dialog.WalletNormalRewardDialog
import com.b.w.mobile.ui.core.getAgainRewardDialog
import ads.view.ShowRpDialogHelper
import app.wallet.withdraw.AdViewCounter
import app.task.RewardCallback
import app.util.StringLookup

internal class WalletActivityRewardAdListener(
    private val activity: WalletActivity
) : RewardCallback {
    override fun onError(code: Int, message: String) {
        activity.dismissLoadingDialog()
        activity.guideDone = false
    }

    override fun onReward(rewardCoinNumber: Long) {
        activity.dismissLoadingDialog()
        if (activity.guideDone) {
            val dialog = WalletNormalRewardDialog.newInstance(rewardCoinNumber.toInt())
            dialog.dismissCallback = SignInCallback(activity)
            dialog.show(activity.supportFragmentManager, StringLookup.lookup("", ""))
        } else {
            val dialog = getAgainRewardDialog(rewardCoinNumber.toInt(), StringLookup.lookup("", ""))
            val manager = activity.supportFragmentManager
            ShowRpDialogHelper.showRpDialog(
                "",
                "", manager,
                "", "", dialog, manager
            )
        }
        AdViewCounter.increment()
        activity.guideDone = false
    }
}
