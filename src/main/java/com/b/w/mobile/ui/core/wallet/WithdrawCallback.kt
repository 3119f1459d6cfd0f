/*
 * Handles the result of a wallet withdrawal request made from NewWalletFragment. Each result first
 * records a purchase event. On success it hides the loading indicator, shows a success dialog with
 * a derived amount, and for items flagged fakeNovice it updates the ad count and notifies other
 * listeners over the application-scoped FlowBusCore. Any other error code hides the loading
 * indicator and dispatches a text message instead.
 */
package com.b.w.mobile.ui.core.wallet

import ads.view.ShowDialogHelper
import app.analytics.EventTracker
import app.bus.BusDispatcher
import app.common.roundDouble
import app.common.ToastUtils
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.text2.TextReporter
import app.util.StringDecoder
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawItemCallback
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog

class WithdrawCallback(private val fragment: NewWalletFragment) : WithdrawItemCallback {
    override fun onWithdrawItem(withdrawErrorCode: WithdrawErrorCode, withdrawItemData: WithdrawItem) {
        EventTracker.trackPurchase(StringDecoder.decode("", ""))

        if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
            fragment.dismissLoading()

            val currentActivity = fragment.activity
            // A detached fragment has no activity, so the dialog is skipped, but the novice
            // handling below still runs.
            if (currentActivity != null) {
                // The amount shown is the withdrawn cash divided by the stored task progress, as a
                // double passed through roundDouble(2).
                val dialog = getWithdrawSuccessDialog((withdrawItemData.cash / TaskManager.getPrefs().getProgress()).toDouble().roundDouble(2).toString())
                val fragmentManager = currentActivity.supportFragmentManager
                ShowDialogHelper.showDialog("", "", fragmentManager, "", "", dialog, fragmentManager)
            }

            // selectedPosition must be a valid index into items, or this lookup throws.
            if (fragment.listAdapter.items[fragment.listAdapter.selectedPosition].fakeNovice) {
                WalletWithdrawManager.reduceAdCount()
                val taskCompletion = TaskCompletion("", 0)
                // The TaskCompletion event is posted before the PolicyStub event is sent, both on
                // the same FlowBusCore instance.
                ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).postEvent(TaskCompletion::class.java.name, taskCompletion, 0)
                val policyStub = PolicyStub()
                val busCore = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                val policyStubName = PolicyStub::class.java.name
                BusDispatcher.sendBusEvent("", "", policyStubName, busCore, policyStubName, policyStub, 0)
            }
        } else {
            EventTracker.trackPurchase(StringDecoder.decode("", ""))
            fragment.dismissLoading()
            TextReporter.dispatchText("", "", ToastUtils)
        }
    }
}
