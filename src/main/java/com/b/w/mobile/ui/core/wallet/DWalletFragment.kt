package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker
import ad.loader.AdManager
import app.firsttask.AdRecord
import androidx.fragment.app.FragmentActivity
import balance.BalanceEvent
import app.activitytracking.ActivityCallback
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.getTaskStage
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import app.util.StringDecoder
import ads.view.ShowDialogHelper
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.text2.TextReporter
import app.analytics.EventTracker
import utils.NumberUtils
import app.common.ToastUtils
import app.wechat.login.WechatLoginHelper
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawListener

/**
 * 提现首页
 */
class DWalletFragment {

    class RetentionDialogCallback(
        private val dialog: BaseDialog<*>,
        private val fragment: DWalletFragment
    ) : ActivityCallback {
        override fun handleActivity(activity: FragmentActivity) {
            if (WalletWithdrawManager.withdrawCount < 5) {
                // 展示挽留弹窗
                val retentionDialog = WechatLoginRetentionDialog().newInstance(2)
                retentionDialog.setListener(LoginRetentionCallback(fragment, retentionDialog))
                retentionDialog.show(dialog.requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            }
        }
    }

    class WithdrawResultListener(private val fragment: DWalletFragment) : WithdrawListener {
        override fun onWithdrawItem(withdrawErrorCode: WithdrawErrorCode, withdrawItemData: WithdrawItem) {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
                // 提现成功
                fragment.dismissRetention()

                if (fragment.requireActivity() != null) {
                    val dialog = getWithdrawSuccessDialog(
                        NumberUtils.roundDouble(
                            (withdrawItemData.cash / TaskManager.getPrefs().getProgress()).toDouble(),
                            1
                        ).toString()
                    )
                    val manager = fragment.requireActivity().supportFragmentManager
                    ShowDialogHelper.showDialog(
                        "",
                        "",
                        manager,
                        "",
                        "",
                        dialog,
                        manager
                    )
                }

                val adapter = fragment.adapter
                if (adapter.items[(if (adapter.index == -1) 0 else adapter.index)].flag) {
                    WalletWithdrawManager.clearCache()
                    ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                        .postEvent(BalanceEvent::class.java.name, BalanceEvent("", 0), 0L)
                    ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                        .postEvent(PolicyStub::class.java.name, PolicyStub(), 0L)
                }
            } else {
                EventTracker.trackDownload(StringDecoder.decode("", ""))
                // 提现失败
                fragment.dismissRetention()
                TextReporter.dispatchText("", "", ToastUtils)
            }
        }
    }

    class WechatEmpowerCallback(private val dialog: WechatEmpowerDialog) :
        WechatEmpowerDialog.EmpowerListener {
        override fun onEmpower() {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            WechatLoginHelper.startWechatLogin(dialog.requireActivity() as BaseActivity)
            dialog.dismissAllowingStateLoss()
        }

        override fun cancel() {
            dialog.dismissAllowingStateLoss()
        }
    }

    class RewardAdCallback(private val fragment: DWalletFragment, private val activity: FragmentActivity) :
        AdEventListener {
        override fun onAdShown() {
        }

        override fun onAdClicked() {
            AdManager.instance
                .showDefaultAd(
                    1040, TaskCompletion.getPosition(
                        activity
                    ),
                    fragment.resources.getDimension(R.dimen.EiiEi1444ii).toInt()
                )
        }

        override fun onAdFailed(adError: ApiError) {
            fragment.dismissLoadingOf()
            TextReporter.dispatchText("", "", ToastUtils)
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

            fragment.showHint(StringDecoder.decode("", ""))

            TaskManager.report(
                StringDecoder.decode("", ""),
                AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
            )
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                .postEvent(PolicyStub::class.java.name, PolicyStub(), 0L)
        }

    }

    class RewardAdListener(private val fragment: DWalletFragment, private val isCheck: Boolean) : AdEventListener {
        override fun onAdShown() {

        }

        override fun onAdClicked() {
            fragment.loadingDialog.dismissAllowingStateLoss()
        }

        override fun onAdFailed(adError: ApiError) {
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

            if (!isCheck) {
                if (getTaskStage() != StringDecoder.decode("", "")) {
                    return
                }

                // 待提现金额需高于阈值才继续
                val pendingWithdraw = WalletWithdrawManager.pendingWithdraw()
                if (!(pendingWithdraw != null && WalletWithdrawManager.withdrawThreshold < pendingWithdraw.amount)) {
                    return
                }
            }
            fragment.refreshWallet()
        }

    }
}
