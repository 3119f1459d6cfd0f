package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.ads.AdItem
import analytics.EventManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.activitytracking.ActivityCallback
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.SpacingItemDecoration
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.ActivityDWalletBinding
import com.b.w.mobile.ui.core.dialog.loading.NoviceAdLoadingDialog
import com.b.w.mobile.ui.core.dialog.luckydraw.LuckyDrawDialog
import com.app.store.mobile.ui.core.launcher.LauncherViewModel
import com.b.w.mobile.ui.core.web.WebActivity
import app.text2.TextReporter
import app.common.setGone
import app.common.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sound.SoundPlayer
import statusbar.StatusBarHelper
import app.util.StringDecoder
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.common.ToastUtils
import app.login.LoginCallback
import app.login.UserManager
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper
import withdraw.WalletClosedEvent
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletListener
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WidgetProvider
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawListener
import app.wallet.withdraw.itemToJson
import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.firsttask.AdRecord
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import com.b.w.mobile.ui.core.viewBinding
import ads.view.ShowDialogHelper
import stats.StatisticsManager
import utils.NumberUtils
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawItemCallback

class DWalletActivity : BaseActivity(),
    WithdrawListener, LoginCallback {
    override val viewModel: LauncherViewModel by viewModels()
    override val viewBinding: ActivityDWalletBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDWalletBinding.inflate(layoutInflater)
    }
    private var widgetManager: AppWidgetManager? = null
    val loadingDialog by lazy { NoviceAdLoadingDialog() }
    private val listAdapter by lazy { DWalletListAdapter(this, this) }

    override fun getPageName(): String {
        return StringDecoder.decode("", "")
    }

    override fun initView() {
        StatusBarHelper.setTransparent(this, true)
        val lp = viewBinding.backButton.layoutParams as ConstraintLayout.LayoutParams
        lp.setMargins(
            resources.getDimension(R.dimen.AssssA8s355).toInt(),
            (resources.getDimension(R.dimen.AssssA8s355) + StatusBarHelper.getStatusBarHeight(this)).toInt(), 0, 0
        )

        widgetManager = AppWidgetManager.getInstance(this)
        AdManager.instance.dismissAd(2000)
        viewBinding.backButton.setOnClickListener {
            this.finish()
        }
        viewBinding.helpButton.setOnClickListener {
            WebActivity.launch(this, StringDecoder.decode("", ""))
        }
        viewBinding.recordButton.setOnClickListener {
            startActivity(Intent(this, WithdrawRecordActivity::class.java))
        }

        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                this, AuthResult::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
            ) { event: AuthResult ->
                WechatLoginHelper.handleAuthResponse(this, event, WalletActionListener(this))
            }
        lifecycleScope.launchWhenCreated {
            WalletWithdrawManager.amountFlow.collect { balance ->
                viewBinding.balanceText.text =
                    (balance.toFloat() / TaskManager.prefs.rate).toString()
            }
        }
        viewBinding.balanceText.text =
            (WalletWithdrawManager.amountFlow.value.toFloat() / TaskManager.prefs.rate).toString()

        lifecycleScope.launchWhenCreated {
            WithdrawItemDB.itemDao.getAllItems().collect { items ->
                listAdapter.items = WalletWithdrawManager.refreshItemToShow(items)
            }
        }
        viewBinding.recyclerView.adapter = listAdapter
        val spaceSize = resources.getDimension(R.dimen.AAeee9100ee).toInt()
        viewBinding.recyclerView.addItemDecoration(
            SpacingItemDecoration(2, spaceSize, spaceSize, false)
        )
        viewBinding.withdrawButton.setOnClickListener {
            onWithdrawClick()
        }

        // Show the withdraw dialog once when flagged, otherwise load the reward ad after a delay
        if (WalletWithdrawManager.needsInitialAd) {
            this.showWithdrawAdDialog()
            WalletWithdrawManager.needsInitialAd = false
        } else {
            lifecycleScope.launch {
                delay(2000)
                this@DWalletActivity.loadRewardAd(false)
            }
        }

        updateSignInProgress()

        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                this, TaskCompletion::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
            ) { event: TaskCompletion ->
                lifecycleScope.launch {
                    showCoinDialog(event.coin)
                }
            }
    }

    override fun initData() {}

    private fun onWithdrawClick() {
        if (listAdapter.selectedPosition != -1) {
            if (WalletWithdrawManager.needsEmpower()) {
                SoundPlayer.play(R.raw.AeeAeee0543)
                val dialog = WechatEmpowerDialog()
                dialog.setEmpowerListener(EmpowerDialogCallback(dialog, this))
                dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
                WalletWithdrawManager.markEmpowerShown()
            } else if (listAdapter.selectedPosition < listAdapter.items.size) {
                val selectedItem = listAdapter.items[listAdapter.selectedPosition]
                if (selectedItem.fakeNovice || selectedItem.novice) {
                    if (WalletWithdrawManager.loginDays >= 5) {
                        if (WalletWithdrawManager.currentItem?.let { WalletWithdrawManager.coinFlow.value >= it.coin } == true
                            && (WalletWithdrawManager.currentItem?.remain ?: 0) > 0
                            && WalletWithdrawManager.currentItem?.additional?.canWithDraw == true
                        ) {
                            shouldWithdraw()
                        } else {
                            LuckyDrawDialog.show(supportFragmentManager, selectedItem)
                        }
                    } else {
                        showWithdrawAdDialog()
                    }
                } else if ((WalletWithdrawManager.amountFlow.value >= selectedItem.cash)
                    && (selectedItem.flag != null)
                ) {
                    shouldWithdraw()
                } else {
                    showAdDialogIfNeeded()
                    AdManager.instance.showAd(2000, callback = AdViewCallback(this), scope = lifecycleScope)
                }
            }
        } else {
            TextReporter.dispatchText("", "", ToastUtils)
        }
    }

    private fun updateSignInProgress() {
        if (WalletWithdrawManager.isSignedIn()) {
            viewBinding.signInPanel.setVisible()
            viewBinding.signInProgress.max = 7
            viewBinding.signInProgress.progress = UserManager.dailyCount
            viewBinding.signInProgressText.text = UserManager.dailyCount.toString()
            viewBinding.progressEntry.setOnClickListener {
                ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                    WithdrawRemindHandler.queryWithdrawRemind(this@DWalletActivity)
                }
            }
        } else {
            viewBinding.signInPanel.setGone()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun requestPinWidget() {
        val componentName = ComponentName(this, WidgetProvider::class.java)
        widgetManager?.run {
            if (isRequestPinAppWidgetSupported) {
                AppWidgetManager.getInstance(this@DWalletActivity)
                    .requestPinAppWidget(componentName, null, null)
                WalletWithdrawManager.onPinWidgetRequested()
            }
        }
    }

    private fun showCoinDialog(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            CashViewDialog().apply {
                highlight = "+$coinNum"
            }.show(supportFragmentManager, CashViewDialog::class.java.simpleName)
        }
    }

    override fun onWithdrawItem(withdrawItemData: WithdrawItem) {
        if (WalletWithdrawManager.amountFlow.value >= withdrawItemData.cash && withdrawItemData.flag != null) {
            viewBinding.itemIcon.setImageResource(R.drawable.Hll0lHl509l)
            viewBinding.itemText.text = StringDecoder.decode("", "")
            viewBinding.itemText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        } else {
            viewBinding.itemIcon.setImageResource(R.drawable.Hk9833kkkkH)
            viewBinding.itemText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            viewBinding.itemText.text = StringDecoder.decode("", "") +
                ((withdrawItemData.cash - WalletWithdrawManager.amountFlow.value) / 100f)
        }
        listAdapter.notifyDataSetChanged()
        viewBinding.listContainer.setVisible()
        viewBinding.withdrawButton.setImageResource(R.drawable.ZalvaNex)
    }

    private fun showWithdrawAdDialog() {
        if (WalletWithdrawManager.isAdPending()) {
            SoundPlayer.play(R.raw.A9394Aggggg)
            WalletWithdrawManager.markAdShown()
        }
        val dialog = DefaultWithdrawAdProgressDialog().apply {
            arguments = Bundle().apply {
                putString(
                    StringDecoder.decode("", ""),
                    WalletWithdrawManager.currentItem?.itemToJson().toString()
                )
            }
            pendingCallback = object : WalletListener {
                override fun onWalletItem(walletItemData: WalletItem?) {
                    if (WalletWithdrawManager.currentItem?.let { WalletWithdrawManager.coinFlow.value >= it.coin } == true
                        && (WalletWithdrawManager.currentItem?.remain ?: 0) > 0
                        && WalletWithdrawManager.currentItem?.additional?.canWithDraw == true
                    ) {
                        shouldWithdraw()
                    } else {
                        LuckyDrawDialog.show(
                            childFragmentManager,
                            listAdapter.items[if (listAdapter.selectedPosition != -1) listAdapter.selectedPosition else 0]
                        )
                    }
                }
            }
        }
        val callback = object : ActivityCallback {
            override fun handleActivity(activity: FragmentActivity) {
                if (WalletWithdrawManager.loginDays < 5) {
                    val retentionDialog = WechatLoginRetentionDialog().newInstance(2)
                    retentionDialog.setListener(LoginRetentionCallback(this@DWalletActivity, retentionDialog))
                    retentionDialog.show(this@DWalletActivity.supportFragmentManager, StringDecoder.decode("", ""))
                }
            }
        }
        dialog.completionCallback = callback
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    private fun loadRewardAd(isP0: Boolean) {
        AdManager.instance.showAd(1020, callback = object : AdLoadCallback {
            override fun onAdLoaded(adFlyweight: AdItem) {
                AdManager.instance.dismissAd(1020)
                adFlyweight.show(
                    this@DWalletActivity,
                    viewBinding.adContainer,
                    AdRewardCallback(this@DWalletActivity, isP0)
                )
            }

            override fun onAdFailed() {
                loadingDialog.dismissAllowingStateLoss()
            }
        }, scope = lifecycleScope)
    }

    fun showAdForBonus() {
        EventManager.click(StringDecoder.decode("", ""))
        showAdDialogIfNeeded()
        AdManager.instance.showAd(2000, callback = object : AdLoadCallback {
            override fun onAdLoaded(adFlyweight: AdItem) {
                val activity: DWalletActivity? = this@DWalletActivity
                if (activity != null) {
                    activity.dismissAdLoadingDialog()
                    adFlyweight.show(activity, activity.viewBinding.adContainer, RewardAdListener(activity))
                }
            }

            override fun onAdFailed() {
                this@DWalletActivity.dismissAdLoadingDialog()
                TextReporter.dispatchText("", "", ToastUtils)
            }
        }, scope = lifecycleScope)
    }

    private fun shouldWithdraw() {
        EventManager.click(StringDecoder.decode("", ""))
        if (UserManager.isEcpmReported()) {
            showMessage(StringDecoder.decode("", ""))
            val callback = object : ActivityCallback {
                override fun handleActivity(activity: FragmentActivity) {
                    EventManager.clickOnce(StringDecoder.decode("", ""))
                    AdManager.instance.showAd(
                        2000,
                        callback = WalletAdListener(this@DWalletActivity),
                        scope = this@DWalletActivity.lifecycleScope
                    )
                }
            }
            val dialog: BaseDialog = WithdrawWaitDialog()
            dialog.completionCallback = callback
            dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            AdManager.instance.dismissAd(2000)
        } else {
            val dialog = WechatEmpowerDialog()
            dialog.setEmpowerListener(WechatEmpowerListener(dialog))
            dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    override fun onSuccess() {
        this@DWalletActivity.dismissLoadingDialog()
    }

    override fun onFailure() {
        this@DWalletActivity.dismissLoadingDialog()
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onCancel() {}

    override fun onBackPressed() {
        super.onBackPressed()
        val event = WalletClosedEvent("")
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .postEvent(WalletClosedEvent::class.java.name, event, 0L)
    }

    class AdRewardCallback(private val activity: DWalletActivity, private val isP0: Boolean) : AdItem.AdStatusCallback() {
        override fun onAdPlaying(ad: AdItem) {
            super.onAdPlaying(ad)
            if (isP0) {
                activity.loadingDialog.dismissAllowingStateLoss()
            }
        }

        override fun onAdFail(message: String?) {
            super.onAdFail(message)
            activity.loadingDialog.dismissAllowingStateLoss()
        }
    }

    class RewardAdListener(val activity: DWalletActivity) : AdItem.AdStatusCallback() {
        override fun onFinish() {
            super.onFinish()
            activity.showWithdrawAdDialog()
        }

        override fun onAdFail(message: String?) {
            super.onAdFail(message)
            activity.dismissAdLoadingDialog()
        }
    }

    class AdViewCallback(val activity: DWalletActivity) : AdLoadCallback {
        override fun onAdLoaded(adFlyweight: AdItem) {
            activity.dismissAdLoadingDialog()
            adFlyweight.show(activity, activity.viewBinding.adContainer, RewardAdListener(activity))
        }

        override fun onAdFailed() {
            activity.dismissAdLoadingDialog()
        }
    }

    class LoginRetentionCallback(private val activity: DWalletActivity, private val dialog: WechatLoginRetentionDialog) : RetentionCallback {
        override fun onRetentionClick(listener: WechatLoginRetentionDialog) {
            WechatLoginHelper.sendWechatAuthRequest(activity)
            dialog.dismissAllowingStateLoss()
        }

        override fun onRetentionClose(listener: WechatLoginRetentionDialog) {
            dialog.dismissAllowingStateLoss()
        }
    }

    class EmpowerDialogCallback(private val dialog: WechatEmpowerDialog, private val activity: DWalletActivity) : EmpowerListener {
        override fun onEmpower(listener: WechatEmpowerDialog) {
            WechatLoginHelper.sendWechatAuthRequest(activity)
        }

        override fun onSkip(listener: WechatEmpowerDialog) {
            dialog.dismissAllowingStateLoss()
        }
    }

    class WechatEmpowerListener(private val dialog: WechatEmpowerDialog) : EmpowerListener {
        override fun onEmpower(listener: WechatEmpowerDialog) {
            WechatLoginHelper.sendWechatAuthRequest(dialog.requireActivity())
        }

        override fun onSkip(listener: WechatEmpowerDialog) {
            dialog.dismissAllowingStateLoss()
        }
    }

    class WalletAdListener(val activity: DWalletActivity) : AdLoadCallback {
        override fun onAdLoaded(adFlyweight: AdItem) {
            adFlyweight.show(activity, activity.viewBinding.adContainer, RewardAdListener(activity))
        }

        override fun onAdFailed() {
            activity.updateSignInProgress()
        }
    }

    class WalletActionListener(val activity: DWalletActivity) : LoginCallback {
        override fun onSuccess() {
            activity.onSuccess()
            activity.shouldWithdraw()
        }

        override fun onFailure() {
            activity.onFailure()
        }

        override fun onCancel() {
            activity.onCancel()
        }
    }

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
                WalletWithdrawManager.prePay(activity.listAdapter.items[if (activity.listAdapter.selectedPosition == -1) 0 else activity.listAdapter.selectedPosition], WithdrawResultCallback(activity))
            } else {
                StatisticsManager.trackWithdraw(StringDecoder.decode("", ""))
                activity.dismissLoadingDialog()
                TextReporter.dispatchText("", "", ToastUtils)
            }
        }
    }

    class RewardVideoListener(private val activity: DWalletActivity,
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
}
