/*
 * Plays a loaded ad and then turns it into a wallet withdrawal for the item currently selected in
 * the fragment's adapter. Control goes from onAdLoaded to the ad's show listener, then to
 * onAdReported, then to WalletWithdrawManager.prePay, whose callback finishes the flow. The
 * fragment's adapter state (selectedPosition and items) is read when the ad reports and read again
 * inside the prePay callback. The ad load failure, the ad show failure, an out-of-range selection
 * and a non-success withdraw code all end the same way: notifyActivityDismiss followed by a
 * TextReporter dispatch.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import app.util.StringDecoder
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import ads.view.ShowDialogHelper
import ads.baidu.error.ApiError
import app.bus.BusDispatcher
import app.task.model.TaskCompletion
import app.task.TaskManager
import app.text2.TextReporter
import app.common.ToastUtils
import app.common.roundFloat
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawItemCallback

// Shows the loaded ad and, once it has been watched, withdraws the selected item.
class WithdrawWaitCallback(private val fragment: WalletFragment) : AdLoadCallback {
    /**
     * The ad is attached to the fragment's binding layout and shown in the hosting activity, so
     * the fragment must still be attached when the load completes.
     */
    override fun onAdLoaded(adFlyweight: AdItem) {
        EventTracker.trackRefresh(StringDecoder.decode("", ""))
        adFlyweight.show(
            fragment.requireActivity(),
            fragment.binding.layout,
            object : AdEventListener {
                // The ad failed to display, so no withdrawal is attempted and the flow ends in the
                // common failure path.
                override fun onAdFailed(adError: ApiError) {
                    fragment.notifyActivityDismiss()
                    TextReporter.dispatchText("", "", ToastUtils)
                }

                // The withdrawal is started here, when the ad reports, and not from onAdShown.
                // Only uuid, adId and requestId of the reported values reach checkParams.
                override fun onAdReported(
                    uuid: String,
                    slotId: Int,
                    platformId: Int,
                    adId: String,
                    price: Long,
                    adActivityTime: Long,
                    requestId: String
                ) {
                    ParamChecker.checkParams(
                        "",
                        "",
                        uuid,
                        "",
                        "",
                        adId,
                        "",
                        "",
                        requestId
                    )
                    EventTracker.trackPurchase(StringDecoder.decode("", ""))
                    // Guards the list lookup. With 3 items a selectedPosition of 3 fails this test
                    // and takes the else branch.
                    if (fragment.adapter.selectedPosition < fragment.adapter.items.size) {
                        // The outcome arrives asynchronously through onWithdrawItem together with
                        // the item data that prePay supplies.
                        WalletWithdrawManager.prePay(
                            fragment.adapter.items.get(fragment.adapter.selectedPosition),
                            object : WithdrawItemCallback {
                                override fun onWithdrawItem(
                                    withdrawErrorCode: WithdrawErrorCode,
                                    withdrawItemData: WithdrawItem
                                ) {
                                    EventTracker.trackPurchase(StringDecoder.decode("", ""))
                                    if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
                                        fragment.notifyActivityDismiss()
                                        // The dialog is only built when the fragment still has an
                                        // activity, but the dismissal above runs either way.
                                        fragment.activity?.let {
                                            // The amount shown is cash divided by the prefs
                                            // progress value, passed through roundFloat(1) and
                                            // then stringified. For example, cash 30 with progress
                                            // 100 gives 0.3 before rounding.
                                            val dialog = getWithdrawSuccessDialog(
                                                (withdrawItemData.cash / TaskManager.getPrefs().getProgress())
                                                    .roundFloat(1)
                                                    .toString()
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
                                        // This reads the adapter's current selection again instead
                                        // of using withdrawItemData, so it reflects whatever is
                                        // selected when the callback fires.
                                        if (fragment.adapter.items.get(fragment.adapter.selectedPosition).fakeNovice) {
                                            // For this kind of item, the withdraw manager is
                                            // refreshed and two events are published on the
                                            // application-scoped FlowBusCore.
                                            WalletWithdrawManager.refresh()
                                            val taskCompletion = TaskCompletion("", 0)
                                            val core = ApplicationScopeViewModelProvider.getViewModel(
                                                FlowBusCore::class.java
                                            )
                                            // The event key is the TaskCompletion class name and
                                            // the delay is 0.
                                            core.postEvent(TaskCompletion::class.java.name, taskCompletion, 0L)
                                            val policyStub = PolicyStub()
                                            val policyCore = ApplicationScopeViewModelProvider.getViewModel(
                                                FlowBusCore::class.java
                                            )
                                            val policyName = PolicyStub::class.java.name
                                            // The PolicyStub instance is sent through
                                            // BusDispatcher, keyed by its class name.
                                            BusDispatcher.sendBusEvent(
                                                "",
                                                "",
                                                policyName,
                                                policyCore,
                                                policyName,
                                                policyStub,
                                                0L
                                            )
                                        }
                                    } else {
                                        // Any code other than SUCCESS ends in the common failure
                                        // path.
                                        EventTracker.trackPurchase(StringDecoder.decode("", ""))
                                        fragment.notifyActivityDismiss()
                                        TextReporter.dispatchText("", "", ToastUtils)
                                    }
                                }
                            })
                    } else {
                        // Reached when the selection is out of range, so prePay is never called.
                        EventTracker.trackPurchase(StringDecoder.decode("", ""))
                        fragment.notifyActivityDismiss()
                        TextReporter.dispatchText("", "", ToastUtils)
                    }
                }

                override fun onAdClicked() {
                }

                override fun onAdShown() {
                }
            })
    }

    /**
     * Loading failed before anything was shown, so there is no listener to run and only the
     * failure handling is done.
     */
    override fun onAdFailed() {
        EventTracker.trackRefresh(StringDecoder.decode("", ""))
        fragment.notifyActivityDismiss()
        TextReporter.dispatchText("", "", ToastUtils)
    }
}
