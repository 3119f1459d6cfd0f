package com.b.w.mobile.ui.core.wallet

import guide.AdLoader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras

import app.ads.AdEventListener
import ads.baidu.error.ApiError
import app.analytics.EventTracker
import app.util.StringDecoder
import ads.view.ShowDialogHelper
import ads.view.ShowRpDialogHelper
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.text2.EventDispatcher
import utils.NumberUtils
import app.common.ToastUtils
import app.wechat.login.WechatLoginHelper
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawItemCallback

import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.getRewardDialog
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Dispatchers
import com.b.w.mobile.ui.core.databinding.LayoutGuideWallet2Binding
import com.b.w.mobile.ui.core.databinding.LayoutGuideWalletBinding
import com.b.w.mobile.ui.core.dialog.BaseRPDialog

import kotlinx.coroutines.launch

class CWalletActivity : BaseActivity() {

    private val binding by viewBinding(CurrWalletActivityBinding::inflate)
    private val adapter by lazy {
        post2(listener = object : WalletRVAdapter.WalletItemListener {
            override fun onWalletItemClicked(currWalletItemData: CurrWalletItemData) {
                loadRewardVideoAd(currWalletItemData.id)
            }
        })
    }

    private var commonTipDialog: CommonTipDialog? = null

    override fun provideLayoutView() = binding.root

    override fun initView() {
        initToolbar(binding.toolbar, useLightTitle = false)

        binding.rv.apply {
            layoutManager = helper
            adapter = this@CWalletActivity.adapter
        }

        EventTracker.trackScreen(
            getString(R.string.wallet_opened),
        )

        if (!TodoTaskAutoController.isPermissionsValid()) {
            dealWithTheTipsDialog()
        } else {
            refreshCoinAccount()
        }
    }

    override fun doingPausedWork() {
        super.doingPausedWork()
        if (commonTipDialog != null) {
            commonTipDialog!!.dismissAllowingStateLoss()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent<CoinChangedEvent>(this, CoinChangedEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) {
            binding.coinCount.text = it.coin.toString()
            if (suspendRefreshCoinRunnable == null) {
                suspendRefreshCoinRunnable = Runnable {
                    refreshCoinAccount()
                }
                handler.postDelayed(suspendRefreshCoinRunnable!!, 10 * 1000)
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            refreshCoinAccount()
            refreshView.finishRefresh()
        }
    }

    override fun onStart() {
        super.onStart()
        handlerScreenLightLifecycle()
    }

    override fun doFirstShow() {
        refreshCoinAccount()
        adapter.updateList(WalletWithdrawManager.queryData(activity = this))
        refreshView.autoRefresh()
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent<AppUpdateEvent>(this, AppUpdateEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) {
            adapter.updateList(WalletWithdrawManager.queryData(activity = this))
        }
        getWalletAddView().post {
            handlerGuide()
        }
    }

    override fun dealWithTheTipsDialog() {
        val commonTipDialog = getCommonTipDialog(object : CommonTipListener {
            override fun restBeforeRequestPermission() {
                UnLockPermissionHelper().unLockConfigSequence(
                    activity = this@CWalletActivity,
                    diff = UnLockPermissionHelper.DIFF_FOR_TIPS_TO_POPULARITY
                )
            }

            override fun restAfterRequestPermission() {
                refreshCoinAccount()
            }
        })
        this.commonTipDialog = commonTipDialog
        ShowDialogHelper.showDialog(
            supportFragmentManager,
            commonTipDialog,
            shouldHost = true,
        )
    }

    //请求激励视频广告(是否展示引导)
    private fun loadRewardVideoAd(coinNum: Int) {
        if (!binding.refreshView.isEnabled)
            return
        showLoadingDialog()
        val requestKey = coinNum.toString()
        AdManager.requestAd(
            AdRequestParams.RewardVideo(
                AdManager.POSITION_WITHDRAW_REWARD,
                key = requestKey,
                activity = this@CWalletActivity,
                rewardAction = RewardAdCallback(showGuide = false, activity = this),
                requestCallback = AdActionCallback(
                    showGuideCallback = { coinNum },
                    loadTimeoutCallback = {
                        AdManager.requestAd(
                            AdRequestParams.RewardVideo(
                                AdManager.POSITION_WITHDRAW_REWARD_BACK_UP,
                                key = requestKey,
                                activity = this@CWalletActivity,
                                rewardAction = RewardAdCallback(
                                    showGuide = true,
                                    activity = this@CWalletActivity
                                ),
                                requestCallback = AdActionCallback(
                                    loadTimeoutCallback = {
                                        dismissLoadingDialog()
                                        lifecycleScope.launch {
                                            val dialog: BaseRPDialog = coinNum.getRewardDialog()
                                            ShowRpDialogHelper.showRpDialog(
                                                supportFragmentManager,
                                                dialog,
                                            )
                                        }
                                        onGuideDismissed()
                                    },
                                    showGuideCallback = {
                                        coinNum
                                    },
                                    showGuideFailCallback = {
                                        dismissLoadingDialog()
                                        ToastUtils.showMessage(
                                            getString(R.string.fail_try_again)
                                        )
                                    },
                                    showGuideListener = {
                                        onGuideShown()
                                    }
                                )
                            )
                        )
                    },
                    showGuideFailCallback = {
                        dismissLoadingDialog()
                        ToastUtils.showMessage(
                            getString(R.string.fail_try_again)
                        )
                    },
                    showGuideCallback = {
                        coinNum
                    },
                    showGuideListener = {
                        onGuideShown()
                    }
                )
            )
        )
    }

    private class RewardAdCallback(
        private val showGuide: Boolean,
        private val activity: CWalletActivity
    ) : AdEventListener {
        override fun onAdShown() {}

        override fun onAdClicked() {}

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
            if (showGuide) {
                activity.onGuideDismissed()
            }
        }
    }

    private fun refreshCoinAccount() {
        lifecycleScope.launch(coroutineExceptionHandler) {
            suspendRefreshCoinRunnable?.let { handler.removeCallbacks(it) }
            suspendRefreshCoinRunnable = null
            binding.coinCount.text = TaskManager.accountManager.getCurrentAcc().toString()

            EventDispatcher.dispatchEvent(
                CoinChangedEvent(
                    coin = TaskManager.accountManager.getCurrentAcc()
                )
            )
        }
    }

    private var suspendRefreshCoinRunnable: Runnable? = null

    private val walletGuideView by lazy {
        AdLoader.create(
            context = this,
            anchorView = getWalletAddView(),
            alignWidth = false,
            dismissFromOutside = false,
            guideViewStubs = listOf(WalletGuideFirstStep(), WalletGuideSecondStep()),
        )
    }

    private class WalletGuideFirstStep : AdLoader {
        override val step = 2
        override val size = 32
        override val xOffset = 0
        override val yOffset = -30

        override fun createView(inflater: LayoutInflater): View {
            val binding = LayoutGuideWalletBinding.inflate(inflater)
            return binding.root
        }
    }

    private class WalletGuideSecondStep : AdLoader {
        override val step = 4
        override val size = 32
        override val xOffset = 0
        override val yOffset = 30

        override fun createView(inflater: LayoutInflater): View {
            val binding = LayoutGuideWallet2Binding.inflate(inflater)
            return binding.root
        }
    }

    private fun handlerGuide() {
        if (WalletGuideManager.showGuide) {
            if (!walletGuideView.isVisible()) {
                walletGuideView.show()
            }
        }
    }

    private fun onGuideShown() {
        handler.postDelayed({
            dismissLoadingDialog()
        }, 500)
    }

    private fun onGuideDismissed() {
        if (WalletGuideManager.showGuide) {
            WalletGuideManager.onDismissed()
            walletGuideView.dismiss()
        }
    }

    private val withdrawResultCallback: WithdrawItemCallback by lazy {
        WithdrawResultCallback(activity = this)
    }

    private class WithdrawResultCallback(
        private val activity: CWalletActivity
    ) : WithdrawItemCallback {
        override fun onWithdrawItem(
            withdrawErrorCode: WithdrawErrorCode, withdrawItemData: WithdrawItem
        ) {
            EventTracker.trackPurchase(StringDecoder.decode("", ""))
            if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
                activity.dismissLoadingDialog()
                val fragmentActivity: FragmentActivity? = activity
                if (fragmentActivity != null) {
                    val dialog: BaseDialog = getWithdrawSuccessDialog(
                        NumberUtils.getTwoPointNumber(withdrawItemData.cash / TaskManager.getPrefs().getProgress())
                            .toString()
                    )
                    ShowDialogHelper.showDialog(
                        fragmentActivity.supportFragmentManager,
                        dialog,
                    )
                }
                if (activity.adapter.dataList[activity.adapter.performWithdraw].stillWithdraw) {
                    WalletWithdrawManager.updateClickCountToNotQualified()
                    val taskCompletion = TaskCompletion("", 0)
                    val provider = ApplicationScopeViewModelProvider
                    provider.getViewModel(FlowBusCore::class.java)
                        .postEvent(TaskCompletion::class.java.name, taskCompletion, 0L)
                    val policyStub = PolicyStub()
                    provider.getViewModel(FlowBusCore::class.java)
                        .postEvent(PolicyStub::class.java.name, policyStub, 0L)
                }
            } else {
                EventTracker.trackPurchase(StringDecoder.decode("", ""))
                activity.dismissLoadingDialog()
                ToastUtils.showMessage(StringDecoder.decode("", ""))
            }
        }
    }

    private class WechatEmpowerListener(
        private val dialog: WechatEmpowerDialog
    ) : WechatEmpowerDialog.EmpowerListener {
        override fun onEmpower() {
            EventTracker.trackLogin(StringDecoder.decode("", ""))
            WechatLoginHelper.startWechatLogin(dialog.requireActivity() as BaseActivity)
            dialog.dismissAllowingStateLoss()
        }

        override fun cancel() {
            dialog.dismissAllowingStateLoss()
        }
    }

    private val defaultViewModelFactoryGetter: () -> ViewModelProvider.Factory =
        DefaultViewModelFactoryGetter(this)

    private class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) :
        () -> ViewModelProvider.Factory {
        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    private val viewModelStoreGetter: () -> ViewModelStore by lazy {
        ViewModelStoreGetter(activity = this)
    }

    private class ViewModelStoreGetter(private val activity: ComponentActivity) :
        () -> ViewModelStore {
        override fun invoke() = activity.viewModelStore
    }

    private val creationExtrasGetter: () -> CreationExtras get() = CreationExtrasGetter(null, this)

    private class CreationExtrasGetter(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
    ) : () -> CreationExtras {
        override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
