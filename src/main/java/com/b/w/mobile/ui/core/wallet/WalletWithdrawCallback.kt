/*
 * Handles the result of a withdrawal pre-payment started from the wallet screen, and records a
 * timing event for every result. On success it closes the loading dialog and shows a success
 * dialog with the converted amount. If the selected item is flagged fakeNovice, it also lowers the
 * ad count and posts TaskCompletion and PolicyStub events on the application-scoped FlowBusCore.
 * Any other error code closes the dialog and shows a toast.
 */
package com.b.w.mobile.ui.core.wallet

import app.analytics.EventTracker
import app.bus.BusDispatcher
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import app.common.roundDouble
import app.common.ToastUtils
import ads.view.ShowDialogHelper
import app.task.model.TaskCompletion
import app.task.TaskManager
import app.text2.TextReporter
import app.util.StringDecoder
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawItemCallback

class WalletWithdrawCallback(private val activity: NewWalletActivity) : WithdrawItemCallback {

    override fun onWithdrawItem(withdrawErrorCode: WithdrawErrorCode, withdrawItemData: WithdrawItem) {
        EventTracker.trackTiming(StringDecoder.decode("", ""))
        if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
            // 提现成功
            activity.dismissLoadingDialog()

            activity?.let {
                val dialog = getWithdrawSuccessDialog(
                    "${(withdrawItemData.cash / TaskManager.getPrefs().getProgress()).toDouble().roundDouble(1)}",
                )
                val supportFragmentManager = it.supportFragmentManager
                ShowDialogHelper.showDialog(
                    "",
                    "",
                    supportFragmentManager,
                    "",
                    "",
                    dialog,
                    supportFragmentManager
                )
            }

            // The item is read again at the adapter's current selectedPosition, so the flag
            // reflects the selection when the result arrives.
            if (activity.adapter.items[activity.adapter.selectedPosition].fakeNovice) {
                WalletWithdrawManager.reduceAdCount()
                val taskCompletion = TaskCompletion("", 0)
                val core = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                val name = TaskCompletion::class.java.name
                // The event is keyed by the fully qualified class name, so bus listeners
                // registered under TaskCompletion's name receive it.
                core.postEvent(name, taskCompletion, 0L)
                val policyStub = PolicyStub()
                val busCore = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                val policyStubName = PolicyStub::class.java.name
                BusDispatcher.sendBusEvent("", "", policyStubName, busCore, policyStubName, policyStub, 0L)
            }

        } else {
            // 提现失败1
            EventTracker.trackTiming(StringDecoder.decode("", ""))
            activity.dismissLoadingDialog()
            TextReporter.dispatchText("", "", ToastUtils)
        }
    }
}
