package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import ad.loader.AdManager
import app.firsttask.AdRecord
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.ActivityDWalletBinding
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import com.b.w.mobile.ui.core.viewBinding
import app.util.StringDecoder
import ads.view.ShowDialogHelper
import stats.StatisticsManager
import statusbar.StatusBarHelper
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.text2.TextReporter
import app.common.ToastUtils
import utils.NumberUtils
import app.wechat.login.WechatLoginHelper
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawItem
import withdraw.WithdrawItemCallback

/**
 * 提现页面
 */
class DWalletActivity : BaseActivity() {
    private val binding by viewBinding(ActivityDWalletBinding::inflate)

    private lateinit var listAdapter: SelectableListAdapter<WithdrawItem>

    class WithdrawResultCallback(private val activity: DWalletActivity) : WithdrawItemCallback {
        override fun onWithdrawItem(errorCode: WithdrawErrorCode, item: WithdrawItem) {
            StatisticsManager.trackWithdraw(StringDecoder.decode("", ""))

            if (errorCode === WithdrawErrorCode.SUCCESS) {
                activity.dismissLoadingDialog()

                val dialog = getWithdrawSuccessDialog(NumberUtils.roundDouble(item.cash / TaskManager.getPrefs().getProgress(), 1).toString())
                val manager = activity.supportFragmentManager
                ShowDialogHelper.show("", "", manager, "", "", dialog, manager)

                // 未选中时取第一项
                var position = 0
                if (activity.listAdapter.selectedPosition != -1) {
                    position = activity.listAdapter.selectedPosition
                }
                val itemData = activity.listAdapter.items[position]

                if (itemData.fakeNovice) {
                    WalletWithdrawManager.resetWithdrawState()
                    val completion = TaskCompletion("", 0)
                    ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                        .postEvent(TaskCompletion::class.java.name, completion, 0L)

                    val event = PolicyStub()
                    ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                        .postEvent(PolicyStub::class.java.name, event, 0L)
                }
            } else {
                StatisticsManager.trackWithdraw(StringDecoder.decode("", ""))
                activity.dismissLoadingDialog()
                TextReporter.dispatchText("", "", ToastUtils)
            }
        }
    }

    class WithdrawAdListener(private val activity: DWalletActivity) : AdEventListener {
        override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {}

        override fun onAdShown() {}

        override fun onAdFailed(adError: ApiError) {
            activity.dismissLoadingDialog()
            TextReporter.dispatchText("", "", ToastUtils)
        }

        override fun onAdRewarded(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
            StatisticsManager.trackReward(StringDecoder.decode("", ""))

            if (activity.listAdapter.selectedPosition < activity.listAdapter.items.size) {
                WalletWithdrawManager.withdraw(activity.listAdapter.items[if (activity.listAdapter.selectedPosition == -1) 0 else activity.listAdapter.selectedPosition], WithdrawResultCallback(activity))
            } else {
                StatisticsManager.trackWithdraw(StringDecoder.decode("", ""))
                activity.dismissLoadingDialog()
                TextReporter.dispatchText("", "", ToastUtils)
            }
        }
    }

    class RewardAdListener(private val activity: DWalletActivity,
                           private val host: DWalletActivity) : AdEventListener {
        override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {}

        override fun onAdShown() {
            AdManager.instance.showDefaultAd(1040, StatusBarHelper.getStatusBarHeight(host), activity.resources.getDimension(R.dimen.EiiEi1444ii).toInt())
        }

        override fun onAdRewarded(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
            activity.showProgress(StringDecoder.decode("", ""))
            TaskManager.report(StringDecoder.decode("", ""), AdRecord(uuid, slotId, platformId, adId, price, adActivityTime))

            val event = PolicyStub()
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                .postEvent(PolicyStub::class.java.name, event, 0L)
        }

        override fun onAdFailed(adError: ApiError) {
            activity.dismissAdLoadingDialog()
            TextReporter.dispatchText("", "", ToastUtils)
        }
    }

    class WechatEmpowerListener(private val dialog: WechatEmpowerDialog) : WechatEmpowerDialog.EmpowerListener {
        override fun onEmpower() {
            StatisticsManager.trackLogin(StringDecoder.decode("", ""))
            WechatLoginHelper.startWechatLogin(dialog.requireActivity() as BaseActivity)
            dialog.dismissAllowingStateLoss()
        }

        override fun cancel() {
            dialog.dismissAllowingStateLoss()
        }

    }
}
