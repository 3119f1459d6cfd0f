package com.b.w.mobile.ui.core.wallet

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.AdLoadListener
import adloader.AdLoader
import ads.AdFlyweight
import app.analytics.EventTracker
import app.activitytracking.ActivityCallback
import app.common.ToastUtils
import common.ViewVisibilityHelper
import event.WithdrawRecordItem
import manager.AdShowListener
import app.login.UserManager
import sound.SoundPlayer
import app.task.TaskManager
import app.text2.TextReporter
import app.util.StringDecoder
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletListener
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WidgetProvider
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawListener
import wallet.itemToJson
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper
import com.b.w.mobile.ui.core.AppInfo
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.SpacingItemDecoration
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.FragmentWalletDBinding
import com.b.w.mobile.ui.core.dialog.loading.NoviceAdLoadingDialog
import com.b.w.mobile.ui.core.dialog.luckydraw.LuckyDrawDialog
import com.b.w.mobile.ui.core.web.WebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker
import ad.loader.AdManager
import app.firsttask.AdRecord
import balance.BalanceEvent
import com.b.w.mobile.ui.core.getTaskStage
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import ads.view.ShowDialogHelper
import app.task.model.TaskCompletion
import utils.NumberUtils
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WithdrawErrorCode

class DWalletFragment : BaseDialog<FragmentWalletDBinding>(), WithdrawListener, AdShowListener {
    val adapter by lazy {
        DWalletListAdapter(requireActivity(), this)
    }
    val loadingDialog by lazy { NoviceAdLoadingDialog() }
    var appWidgetManager: AppWidgetManager? = null
    override fun getDimAmount(): Float = 0f
    override fun getWindowWidth(): Int = -1
    override fun getWindowHeight(): Int = -1

    override fun setupViews() {
        appWidgetManager = AppWidgetManager.getInstance(requireActivity())
        lifecycleScope.launch {
            binding.adContainer?.let { ViewVisibilityHelper.windowFocusFlow(it) }?.collect { hasWindowFocus ->
                if (hasWindowFocus) {
                    updateProgressBar()
                }
            }
        }
        AdLoader.instance.preloadAd(2000)
        binding.dismissButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.rewardTextButton.setOnClickListener {
            WebActivity.launch(requireActivity(), StringDecoder.decode("", ""))
        }
        binding.openRecordButton.setOnClickListener {
            startActivity(Intent(requireActivity(), WithdrawRecordActivity::class.java))
        }
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { result: AuthResult ->
            WechatLoginHelper.handleAuthResponse(
                requireActivity() as BaseActivity,
                result
            ) { startRequest() }
        }
        lifecycleScope.launchWhenCreated {
            WalletWithdrawManager.currentCoinFlow.collect { amount ->
                binding.scoreText.text = (amount.toFloat() / TaskManager.prefs.progress).toString()
            }
        }
        binding.scoreText.text = (WalletWithdrawManager.currentCoinFlow.value.toFloat() / TaskManager.prefs.progress).toString()
            lifecycleScope.launchWhenCreated {
                WithdrawItemDB.itemDao.getAllItems().collect { walletList ->
                    adapter.withdrawItemList = walletList
                }
            }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(2, resources.getDimension(R.dimen.wallet_item_spacing).toInt(), resources.getDimension(R.dimen.wallet_item_spacing).toInt(), false))
        binding.adLoadButton.setOnClickListener {
            if (adapter.selectedPosition != -1) {
                if (WalletWithdrawManager.needWechatEmpower()) {
                    SoundPlayer.play(R.raw.wechat_empower_sound)
                    val dialog = WechatEmpowerDialog()
                    dialog.setEmpowerListener {
                        dialog.dismissAllowingStateLoss()
                        startRequest()
                    }
                    dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                    WalletWithdrawManager.markWechatEmpowerShown()
                } else if (adapter.selectedPosition < adapter.withdrawItemList.size) {
                    val item = adapter.withdrawItemList[adapter.selectedPosition]
                    if (!item.novice && !item.isLuckyDraw) {
                        if (WalletWithdrawManager.currentCoinFlow.value >= item.coin && item.withdrawInfo != null) {
                            startRequest()
                        } else {
                            showLoading()
                            AdLoader.instance.loadAd(2000, listener = object : AdLoadListener {
                                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                                    adFlyweight.show(requireActivity(), binding.adContainer, this@DWalletFragment)
                                }
                                override fun onAdFailed() {
                                    dismissAllowLoad()
                                }
                            }, scope = lifecycleScope)
                        }
                    } else {
                        if (WalletWithdrawManager.getAdWatchCount() >= 5) {
                            // Withdraw directly when the current earn item can already be paid out
                            val currentItem = WalletWithdrawManager.getCurrentEarnItem()
                            if (currentItem != null && WalletWithdrawManager.earnedCoinFlow.value >= currentItem.coin
                                && (WalletWithdrawManager.getCurrentEarnItem()?.remain ?: 0) > 0
                                && WalletWithdrawManager.getCurrentEarnItem()?.additional?.canWithDraw == true
                            ) {
                                startRequest()
                                return@setOnClickListener
                            }
                            LuckyDrawDialog.show(
                                requireActivity().supportFragmentManager,
                                adapter.withdrawItemList[adapter.selectedPosition]
                            )
                        } else {
                            showWalletDialog()
                        }
                    }
                }
            } else {
                TextReporter.dispatchText("", "", ToastUtils)
            }
        }
        if (WalletWithdrawManager.isShowIntro) {
            showWalletDialog()
            WalletWithdrawManager.isShowIntro = false
        } else {
            lifecycleScope.launch {
                delay(2000)
                loadRewardAd(false)
            }
        }
        updateProgressBar()
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            WithdrawRecordItem::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { withdrawRecordItem: WithdrawRecordItem ->
            lifecycleScope.launch {
                updateProgressBar()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun requestPinWidget() {
        val widgetProvider = ComponentName(requireActivity(), WidgetProvider::class.java)
        if (appWidgetManager?.isRequestPinAppWidgetSupported == true) {
            val appWidgetManager = AppWidgetManager.getInstance(requireActivity())
            val pinnedWidgetCallbackIntent = null
            appWidgetManager.requestPinAppWidget(widgetProvider, null, pinnedWidgetCallbackIntent)
            WalletWithdrawManager.requestPinWidget()
        }
    }
    fun showRemain(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            updateProgressBar()
        }
    }
    fun updateProgressBar() {
        if (WalletWithdrawManager.isProgressShow()) {
            ViewVisibilityHelper.setVisible(binding.progressCard)
            binding.progressBar.max = 7
            binding.progressBar.progress = UserManager.getLevel()
            binding.progressText.text = UserManager.getLevel().toString()
            binding.progressClickArea.setOnClickListener {
                ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        withContext(Dispatchers.Main) { requestPinWidget() }
                    }
                }
            }
        } else {
            ViewVisibilityHelper.setGone(binding.progressCard)
        }
    }
    fun showWalletDialog() {
        if (WalletWithdrawManager.shouldPlayWinSound()) {
            SoundPlayer.play(R.raw.withdraw_win_sound)
            WalletWithdrawManager.markWinSoundConsumed()
        }
        val adProgressDialog: BaseDialog<*> = DefaultWithdrawAdProgressDialog()
        val bundle = Bundle()
        bundle.putString(StringDecoder.decode("", ""), WalletWithdrawManager.getCurrentEarnItem()?.itemToJson().toString())
        adProgressDialog.arguments = bundle
        adProgressDialog.walletListener = object : WalletListener {
            private val isOverPerDay: Boolean
                get() = WalletWithdrawManager.getCurrentEarnItem()?.let { WalletWithdrawManager.earnedCoinFlow.value >= it.coin } == true
                    && (WalletWithdrawManager.getCurrentEarnItem()?.remain ?: 0) > 0
                    && WalletWithdrawManager.getCurrentEarnItem()?.additional?.canWithDraw == true
            override fun onWalletItem(walletItemData: WalletItem?) {
                if (isOverPerDay) {
                    startRequest()
                } else {
                    LuckyDrawDialog.show(adProgressDialog.childFragmentManager, adapter.withdrawItemList[if (adapter.selectedPosition != -1) adapter.selectedPosition else 0])
                }
            }
        }
        adProgressDialog.activityCallback = object : ActivityCallback {
            override fun onActivity(activity: FragmentActivity) {
                adProgressDialog.dismissAllowingStateLoss()
                loadRewardAd(true)
            }
        }
        adProgressDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
    }
    fun loadRewardAd(showRemainAfter: Boolean) {
        val adId = if (AppInfo.getChannel() == StringDecoder.decode("", "")) {
            val walletAdId = if (WalletWithdrawManager.shouldPlaySound()) 1022 else 1020
            WalletWithdrawManager.markSoundPlayed()
            walletAdId
        } else {
            1020
        }
        AdLoader.instance.loadAd(adId, listener = object : AdLoadListener {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                AdLoader.instance.preloadAd(1020)
                adFlyweight.show(requireActivity(), binding.adContainer, object : AdShowListener {
                    override fun onAdClose() {
                        if (showRemainAfter) {
                            showRemain(0)
                        }
                    }
                    override fun onAdError() {
                    }
                    override fun onAdShow() {
                        loadingDialog.dismissAllowingStateLoss()
                    }
                    override fun onAdClick() {
                    }
                })
            }
            override fun onAdFailed() {
                loadingDialog.dismissAllowingStateLoss()
            }
        }, scope = lifecycleScope)
    }
    fun loadFallbackAd() {
        EventTracker.trackImpression(StringDecoder.decode("", ""))
        showLoading()
        AdLoader.instance.loadAd(2000, listener = object : AdLoadListener {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                val context = requireActivity()
                notifyActivityAffirm()
                adFlyweight.show(context, binding.adContainer, object : AdShowListener {
                    override fun onAdClose() {
                        startRequest()
                    }
                    override fun onAdError() {
                        notifyActivityAffirm()
                    }
                    override fun onAdShow() {
                    }
                    override fun onAdClick() {
                    }
                })
            }
            override fun onAdFailed() {
                notifyActivityAffirm()
                TextReporter.dispatchText("", "", ToastUtils)
            }
        }, scope = lifecycleScope)
    }
    override fun screenCode(): String {
        return StringDecoder.decode("", "")
    }
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWalletDBinding {
        return FragmentWalletDBinding.inflate(inflater, container, false)
    }
    fun startRequest() {
        EventTracker.trackImpression(StringDecoder.decode("", ""))
        if (UserManager.isWeChatAuthorized()) {
            showLoadingDialog(StringDecoder.decode("", ""))
            val taskCompletionListener = object : ActivityCallback {
                override fun onActivity(activity: FragmentActivity) {
                    EventTracker.trackClick(StringDecoder.decode("", ""))
                    AdLoader.instance.loadAd(2000, listener = object : AdLoadListener {
                        override fun onAdLoaded(adFlyweight: AdFlyweight) {
                            adFlyweight.show(requireActivity(), binding.adContainer, this@DWalletFragment)
                        }
                        override fun onAdFailed() {
                            dismissAllowLoad()
                        }
                    }, scope = lifecycleScope)
                }
            }
            val dialog: BaseDialog<*> = WithdrawWaitDialog.newInstance()
            dialog.activityCallback = taskCompletionListener
            dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            AdLoader.instance.preloadAd(2000)
        } else {
            val dialog = WechatEmpowerDialog()
            dialog.setEmpowerListener {
                dialog.dismissAllowingStateLoss()
            }
            dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        }
    }
    override fun onItemSelected(withdrawItemData: WithdrawItem) {
        if (WalletWithdrawManager.currentCoinFlow.value >= withdrawItemData.coin && withdrawItemData.withdrawInfo != null) {
            binding.rewardIcon.setImageResource(R.drawable.bg_withdraw_enable)
            binding.rewardText.text = StringDecoder.decode("", "")
            binding.rewardText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        } else {
            binding.rewardIcon.setImageResource(R.drawable.bg_withdraw_disable)
            binding.rewardText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            binding.rewardText.text = StringDecoder.decode("", "") + (withdrawItemData.coin - WalletWithdrawManager.currentCoinFlow.value) / 100.0f + ""
        }
        adapter.notifyDataSetChanged()
        ViewVisibilityHelper.setVisible(binding.progressLayout)
        binding.adLoadButton.setImageResource(R.drawable.bg_withdraw_selected)
    }
    override fun onAdClose() {
        dismissAllowLoad()
    }
    override fun onAdError() {
        dismissAllowLoad()
        TextReporter.dispatchText("", "", ToastUtils)
    }
    override fun onAdShow() {
    }
    override fun onAdClick() {
    }

    class RetentionDialogCallback(
        private val dialog: BaseDialog<*>,
        private val fragment: DWalletFragment
    ) : ActivityCallback {
        override fun handleActivity(activity: FragmentActivity) {
            if (WalletWithdrawManager.withdrawCount < 5) {
                // 展示挽留弹窗
                val retentionDialog = WechatLoginRetentionDialog().newInstance(2)
                retentionDialog.setListener(DWalletFragmentLoginRetentionCallback(fragment, retentionDialog))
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
