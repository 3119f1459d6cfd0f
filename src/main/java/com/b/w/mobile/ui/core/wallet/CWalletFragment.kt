package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.analytics.EventTracker
import android.view.LayoutInflater
import android.view.View
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.LayoutGuideWalletBinding
import com.b.w.mobile.ui.core.getAgainRewardDialog
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import dialogs.DialogShower
import dialogs.RPDialogShower
import guide.AdLoader
import app.text2.TextReporter
import app.util.StringDecoder
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.common.ToastUtils
import util.roundDouble
import wechat.WechatLoginManager
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawItem
import withdraw.WithdrawItemListener

suspend fun CWalletFragment.showAgainRewardDialog(coin: Int) {
    val dialog = coin.getAgainRewardDialog()
    val manager = requireActivity().supportFragmentManager
    RPDialogShower.show("", "", manager, "", "", dialog, manager)
}

class WalletGuideLayout : AdLoader {
    override fun getType(): Int {
        return 2
    }

    override fun getYOffset(): Int {
        return -30
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getHeight(): Int {
        return 32
    }

    override fun createView(inflater: LayoutInflater): View {
        return LayoutGuideWalletBinding.inflate(inflater).root
    }
}

class AdLoadCallback(
    private val showAgain: Boolean,
    private val fragment: CWalletFragment
) : AdEventListener {
    override fun onAdLoaded() {}
    override fun onAdFailed(adError: ApiError) {}
    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        if (showAgain) {
            fragment.refreshCoins()
        }
    }

    override fun onAdClicked() {}
}

class WechatEmpowerListener(
    private val dialog: WechatEmpowerDialog
) : WechatEmpowerDialog.EmpowerListener {
    override fun onEmpower() {
        EventTracker.trackClick(StringDecoder.decode("", ""))
        WechatLoginManager.startWechatLogin(dialog.requireActivity() as BaseActivity)
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        dialog.dismissAllowingStateLoss()
    }

}

class WithdrawAdCallback(
    private val fragment: CWalletFragment
) : AdEventListener {
    override fun onAdLoaded() {

    }

    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        EventTracker.trackRefresh(StringDecoder.decode("", ""))

        if (fragment.withdrawAdapter.position < fragment.adapter.items.size) {
            WalletWithdrawManager.withdraw(
                fragment.adapter.items[fragment.adapter.position],
                object : WithdrawItemListener {
                    override fun onWithdrawItem(
                        withdrawErrorCode: WithdrawErrorCode,
                        withdrawItemData: WithdrawItem
                    ) {
                        EventTracker.trackError(StringDecoder.decode("", ""))
                        if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
                            fragment.notifyActivityDismiss()
                            fragment.requireActivity()?.also {
                                val dialog = getWithdrawSuccessDialog(
                                    ( withdrawItemData.cash / TaskManager.getPrefs()
                                        .getCoinRate() ).roundDouble().toString()
                                )
                                val manager = it.supportFragmentManager
                                DialogShower.show("", "", manager, "", "", dialog, manager)
                            }
                            if (fragment.adapter.items[fragment.adapter.position].fakeNovice) {
                                WalletWithdrawManager.markWithdrawn()
                                val provider = ApplicationScopeViewModelProvider
                                provider.getViewModel(FlowBusCore::class.java).postEvent(
                                    TaskCompletion::class.java.name,
                                    TaskCompletion("", 0),
                                    0L
                                )
                                provider.getViewModel(FlowBusCore::class.java).postEvent(
                                    PolicyStub::class.java.name,
                                    PolicyStub(),
                                    0L
                                )
                            }
                        } else {
                            EventTracker.trackError(StringDecoder.decode("", ""))
                            fragment.notifyActivityDismiss()
                            TextReporter.dispatchText("", "", ToastUtils)
                        }
                    }
                }
            )
        } else {
            EventTracker.trackError(StringDecoder.decode("", ""))
            fragment.notifyActivityDismiss()
            TextReporter.dispatchText("", "", ToastUtils)
        }
    }

    override fun onAdFailed(adError: ApiError) {
        fragment.notifyActivityDismiss()
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onAdClicked() {
    }

}
