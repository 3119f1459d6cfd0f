/*
 * Runs a full-screen wallet dialog where the user picks a withdrawal tier, watches reward ads and
 * requests payouts. setupViews wires the buttons and observes the amount flow, the stored withdraw
 * items and two FlowBusCore events. It then either opens the wallet progress dialog or schedules a
 * reward ad. The withdraw button chooses between startRequest, a reward ad reported through
 * RewardAdCallback, LuckyDrawDialog and showWalletDialog, based on adapter.selectedPosition and
 * the selected item's flags. startRequest either shows a wait dialog followed by an ad, or a
 * WeChat authorization dialog whose AuthResult comes back on the bus and calls startRequest again.
 */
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
import app.analytics.EventTracker
import app.activitytracking.ActivityCallback
import app.common.ToastUtils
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
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper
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
import com.b.w.mobile.ui.core.getTaskStage
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import ads.view.ShowDialogHelper
import app.task.model.TaskCompletion
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawItemCallback
import app.wallet.withdraw.itemToJson
import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.common.roundDouble
import app.common.setGone
import app.common.setVisible
import app.common.windowFocusFlow
import reflect.marker.AdReportClient
import statusbar.StatusBarHelper

/**
 * Implements WithdrawListener and AdEventListener so it can be handed to the list adapter, which
 * receives this fragment as its second constructor argument. The nested callback classes keep a
 * reference to the fragment and act on its loading dialog, adapter and hint.
 */
class DWalletFragment : BaseDialog<FragmentWalletDBinding>(), WithdrawListener, AdEventListener {
    /**
     * Lazy because requireActivity() throws until the fragment is attached. selectedPosition -1
     * means no tier is chosen, and the button handler and result callbacks test for it.
     */
    val adapter by lazy {
        DWalletListAdapter(requireActivity(), this)
    }
    /**
     * A single instance shared by showLoading, dismissLoading, loadRewardAd and RewardAdListener,
     * so every flow shows and dismisses the same dialog.
     */
    val loadingDialog by lazy { NoviceAdLoadingDialog() }
    /**
     * Assigned in setupViews. requestPinWidget reads it only to check whether pinning is
     * supported; while it is null, nothing is pinned.
     */
    var appWidgetManager: AppWidgetManager? = null
    /**
     * No background dim. The -1 width and height equal the value of
     * ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun getDimAmount(): Float = 0f
    override fun getWindowWidth(): Int = -1
    override fun getWindowHeight(): Int = -1

    override fun setupViews() {
        appWidgetManager = AppWidgetManager.getInstance(requireActivity())
        // Refreshes the progress card every time the ad container's window regains focus, so
        // changes made while another screen was on top appear on return.
        lifecycleScope.launch {
            binding.adContainer.windowFocusFlow().collect { hasWindowFocus ->
                if (hasWindowFocus) {
                    updateProgressBar()
                }
            }
        }
        AdManager.instance.showDefaultAd(2000)
        binding.dismissButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.rewardTextButton.setOnClickListener {
            WebActivity.launch(requireActivity(), StringDecoder.decode("", ""))
        }
        binding.openRecordButton.setOnClickListener {
            startActivity(Intent(requireActivity(), WithdrawRecordActivity::class.java))
        }
        // Handles a WeChat AuthResult posted on the bus while this fragment is at least CREATED,
        // passing startRequest as the follow-up step. This closes the loop opened by the
        // authorization dialogs below.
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
        // Keeps scoreText in step with amountFlow. The value shown is the amount as a Float
        // divided by the prefs progress value; for example, 300 and 100 give 3.0.
        lifecycleScope.launchWhenCreated {
            WalletWithdrawManager.amountFlow.collect { amount ->
                binding.scoreText.text = (amount.toFloat() / TaskManager.getPrefs().getProgress()).toString()
            }
        }
        // Fills the text from the flow's current value at once, without waiting for the collector
        // coroutine above to be dispatched.
        binding.scoreText.text = (WalletWithdrawManager.amountFlow.value.toFloat() / TaskManager.getPrefs().getProgress()).toString()
            lifecycleScope.launchWhenCreated {
                // Streams every stored withdraw item into WithdrawListCollector, which receives
                // this fragment to act on.
                WithdrawItemDB.itemDao.getAllItems().collect(WithdrawListCollector(this@DWalletFragment))
            }
        binding.recyclerView.adapter = adapter
        // Uses the same wallet_item_spacing dimension for both spacing arguments.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(2, resources.getDimension(R.dimen.wallet_item_spacing).toInt(), resources.getDimension(R.dimen.wallet_item_spacing).toInt(), false))
        // Withdraw button logic. With no selection it only shows a toast. If a login prompt is
        // pending, it plays a sound, shows the authorization dialog and then calls
        // disableLoginPrompt. Otherwise it branches on the selected item's novice flags.
        binding.adLoadButton.setOnClickListener {
            if (adapter.selectedPosition != -1) {
                if (WalletWithdrawManager.isLoginPrompt()) {
                    SoundPlayer.play(R.raw.wechat_empower_sound)
                    val dialog = WechatEmpowerDialog()
                    dialog.setOnEmpowerClickListener(object : WechatEmpowerDialog.EmpowerListener {
                        override fun onEmpower() {
                            dialog.dismissAllowingStateLoss()
                            startRequest()
                        }

                        override fun cancel() {
                            dialog.dismissAllowingStateLoss()
                        }
                    })
                    dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                    WalletWithdrawManager.disableLoginPrompt()
                } else if (adapter.selectedPosition < adapter.items.size) {
                    val item = adapter.items[adapter.selectedPosition]
                    if (!item.novice && !item.fakeNovice) {
                        // Ordinary tiers withdraw right away only when the balance covers
                        // item.cash and flag is non-null. Otherwise loading is shown and ad 2000
                        // is played with RewardAdCallback. A load failure only dismisses loading.
                        if (WalletWithdrawManager.amountFlow.value >= item.cash && item.flag != null) {
                            startRequest()
                        } else {
                            showLoading()
                            AdManager.instance.showAd(2000, adFallOutCallback = object : AdLoadCallback {
                                override fun onAdLoaded(adFlyweight: AdItem) {
                                    adFlyweight.show(requireActivity(), binding.adContainer, RewardAdCallback(this@DWalletFragment, requireActivity()))
                                }
                                override fun onAdFailed() {
                                    dismissLoading()
                                }
                            }, coroutineScope = lifecycleScope)
                        }
                    } else {
                        // Novice and fake-novice tiers need an ad count of at least 5. Below that,
                        // the wallet progress dialog opens instead.
                        if (WalletWithdrawManager.getAdCount() >= 5) {
                            // Withdraw directly when the current earn item can already be paid out
                            val currentItem = WalletWithdrawManager.getWalletItem()
                            // All three checks must hold. For example, a coin balance of 500
                            // against an item coin of 500, with remain 1 and canWithDraw true,
                            // withdraws. Any failed check opens LuckyDrawDialog for the selected
                            // item instead.
                            if (currentItem != null && WalletWithdrawManager.coinFlow.value >= currentItem.coin
                                && (WalletWithdrawManager.getWalletItem()?.remain ?: 0) > 0
                                && WalletWithdrawManager.getWalletItem()?.additional?.canWithDraw == true
                            ) {
                                startRequest()
                                return@setOnClickListener
                            }
                            LuckyDrawDialog.show(
                                requireActivity().supportFragmentManager,
                                adapter.items[adapter.selectedPosition]
                            )
                        } else {
                            showWalletDialog()
                        }
                    }
                }
            } else {
                // Reached only when nothing is selected.
                TextReporter.dispatchText("", "", ToastUtils)
            }
        }
        // showWalletDialog still sees the flag set, so it plays the win sound and clears the flag
        // itself; the call after it clears the flag again. Without the flag, a reward ad is tried
        // after 2 seconds. The delay is cancelled if lifecycleScope ends first.
        if (WalletWithdrawManager.isReward()) {
            showWalletDialog()
            WalletWithdrawManager.disableReward()
        } else {
            lifecycleScope.launch {
                delay(2000)
                loadRewardAd(false)
            }
        }
        updateProgressBar()
        // Refreshes the progress card on every TaskCompletion event received while at least
        // STARTED. WithdrawResultListener posts one after a fake-novice withdrawal.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            TaskCompletion::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { withdrawRecordItem: TaskCompletion ->
            lifecycleScope.launch {
                updateProgressBar()
            }
        }
    }

    /**
     * Asks the launcher to pin the WidgetProvider widget, passing no extras and no callback, and
     * then calls disableNotify. When pinning is unsupported or the field is still null, nothing
     * happens and the notify flag stays set. The only caller checks SDK_INT before calling.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun requestPinWidget() {
        val widgetProvider = ComponentName(requireActivity(), WidgetProvider::class.java)
        if (appWidgetManager?.isRequestPinAppWidgetSupported == true) {
            val appWidgetManager = AppWidgetManager.getInstance(requireActivity())
            val pinnedWidgetCallbackIntent = null
            appWidgetManager.requestPinAppWidget(widgetProvider, null, pinnedWidgetCallbackIntent)
            WalletWithdrawManager.disableNotify()
        }
    }
    /**
     * coinNum is not read. launchWhenResumed suspends the refresh until the fragment is resumed,
     * for example after an ad screen on top has closed.
     */
    fun showRemain(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            updateProgressBar()
        }
    }
    /**
     * The card is shown only while isNotify is true, with a maximum of 7 and progress equal to the
     * daily count; for example, 3 fills 3 of 7 steps. Each refresh replaces the click listener.
     * The tap starts on the process-wide scope and hops to Main to request the pin, so that
     * coroutine is not tied to this fragment's lifecycle.
     */
    fun updateProgressBar() {
        if (WalletWithdrawManager.isNotify()) {
            setVisible(binding.progressCard)
            binding.progressBar.max = 7
            binding.progressBar.progress = UserManager.getDailyCount()
            binding.progressText.text = UserManager.getDailyCount().toString()
            binding.progressClickArea.setOnClickListener {
                ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        withContext(Dispatchers.Main) { requestPinWidget() }
                    }
                }
            }
        } else {
            setGone(binding.progressCard)
        }
    }
    /**
     * Plays the win sound only while the reward flag is set, then clears it. Then opens
     * DefaultWithdrawAdProgressDialog with the current wallet item as JSON in its arguments. If
     * getWalletItem returns null, the safe call yields null and toString() turns it into the text
     * "null".
     */
    fun showWalletDialog() {
        if (WalletWithdrawManager.isReward()) {
            SoundPlayer.play(R.raw.withdraw_win_sound)
            WalletWithdrawManager.disableReward()
        }
        val adProgressDialog: BaseDialog<*> = DefaultWithdrawAdProgressDialog()
        val bundle = Bundle()
        bundle.putString(StringDecoder.decode("", ""), WalletWithdrawManager.getWalletItem()?.itemToJson().toString())
        adProgressDialog.arguments = bundle
        adProgressDialog.pendingCallback = object : WalletListener {
            // A getter, so the three conditions are re-read from WalletWithdrawManager each time
            // the dialog reports an item. These are the same conditions as the direct-withdraw
            // check in setupViews.
            private val isOverPerDay: Boolean
                get() = WalletWithdrawManager.getWalletItem()?.let { WalletWithdrawManager.coinFlow.value >= it.coin } == true
                    && (WalletWithdrawManager.getWalletItem()?.remain ?: 0) > 0
                    && WalletWithdrawManager.getWalletItem()?.additional?.canWithDraw == true
            override fun onWalletItem(walletItemData: WalletItem?) {
                if (isOverPerDay) {
                    startRequest()
                } else {
                    // Uses the first tier when nothing is selected. The lucky draw opens inside
                    // the progress dialog's child fragment manager, so it belongs to that dialog.
                    LuckyDrawDialog.show(adProgressDialog.childFragmentManager, adapter.items[if (adapter.selectedPosition != -1) adapter.selectedPosition else 0])
                }
            }
        }
        // When the progress dialog finishes, it is dismissed and a reward ad is loaded with
        // showRemainAfter true, so the progress card refreshes once that ad is reported.
        adProgressDialog.dismissCallback = object : ActivityCallback {
            override fun handleActivity(activity: FragmentActivity) {
                adProgressDialog.dismissAllowingStateLoss()
                loadRewardAd(true)
            }
        }
        adProgressDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
    }
    /**
     * In the channel matched by the decoded string, the banner flag picks ad 1022 instead of 1020.
     * The flag is cleared on every call in that channel, so 1022 is used only while isBanner still
     * reports true. Every other channel uses 1020.
     */
    fun loadRewardAd(showRemainAfter: Boolean) {
        val adId = if (AdReportClient.getInstance().channel() == StringDecoder.decode("", "")) {
            val walletAdId = if (WalletWithdrawManager.isBanner()) 1022 else 1020
            WalletWithdrawManager.disableBanner()
            walletAdId
        } else {
            1020
        }
        AdManager.instance.showAd(adId, adFallOutCallback = object : AdLoadCallback {
            override fun onAdLoaded(adFlyweight: AdItem) {
                // Also requests default ad 1020 before showing the loaded ad in adContainer. The
                // loading dialog is dismissed when the ad is shown or fails to load, but not when
                // it fails after loading.
                AdManager.instance.showDefaultAd(1020)
                adFlyweight.show(requireActivity(), binding.adContainer, object : AdEventListener {
                    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                        if (showRemainAfter) {
                            showRemain(0)
                        }
                    }
                    override fun onAdFailed(adError: ApiError) {
                    }
                    override fun onAdShown() {
                        loadingDialog.dismissAllowingStateLoss()
                    }
                    override fun onAdClicked() {
                    }
                })
            }
            override fun onAdFailed() {
                loadingDialog.dismissAllowingStateLoss()
            }
        }, coroutineScope = lifecycleScope)
    }
    /**
     * Tracks an impression, shows loading and plays ad 2000. A reported ad leads straight into
     * startRequest. notifyActivityAffirm is called on load and on both failure paths, and a load
     * failure also shows a toast.
     */
    fun loadFallbackAd() {
        EventTracker.trackImpression(StringDecoder.decode("", ""))
        showLoading()
        AdManager.instance.showAd(2000, adFallOutCallback = object : AdLoadCallback {
            override fun onAdLoaded(adFlyweight: AdItem) {
                val context = requireActivity()
                notifyActivityAffirm()
                adFlyweight.show(context, binding.adContainer, object : AdEventListener {
                    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                        startRequest()
                    }
                    override fun onAdFailed(adError: ApiError) {
                        notifyActivityAffirm()
                        dismissLoading()
                    }
                    override fun onAdShown() {
                        dismissLoading()
                    }
                    override fun onAdClicked() {
                    }
                })
            }
            override fun onAdFailed() {
                notifyActivityAffirm()
                dismissLoading()
                TextReporter.dispatchText("", "", ToastUtils)
            }
        }, coroutineScope = lifecycleScope)
    }
    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }
    /**
     * attachToParent is false, so the inflated root is returned without being added to the
     * container.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWalletDBinding {
        return FragmentWalletDBinding.inflate(inflater, container, false)
    }
    /**
     * Entry point for withdrawal, called from the button, the AuthResult handler, the progress
     * dialog callback, loadFallbackAd and WechatEmpowerListener. If isEcpmReported is set, it
     * shows a hint and a WithdrawWaitDialog, and that dialog's dismissal tracks a click and plays
     * ad 2000 through WalletAdShowListener. Otherwise it asks for WeChat authorization.
     */
    fun startRequest() {
        EventTracker.trackImpression(StringDecoder.decode("", ""))
        if (UserManager.isEcpmReported) {
            showHint(StringDecoder.decode("", ""))
            val taskCompletionListener = object : ActivityCallback {
                override fun handleActivity(activity: FragmentActivity) {
                    EventTracker.trackClick(StringDecoder.decode("", ""))
                    AdManager.instance.showAd(2000, adFallOutCallback = WalletAdShowListener(this@DWalletFragment), coroutineScope = lifecycleScope)
                }
            }
            val dialog: BaseDialog<*> = WithdrawWaitDialog.newInstance()
            dialog.dismissCallback = taskCompletionListener
            dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            // Requested while the wait dialog is on screen, before the dismissal ad runs.
            AdManager.instance.showDefaultAd(2000)
        } else {
            val dialog = WechatEmpowerDialog()
            dialog.setOnEmpowerClickListener(WechatEmpowerListener(dialog, this))
            dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        }
    }
    /**
     * Refreshes the reward label for the chosen tier. It is enabled when the balance covers cash
     * and flag is non-null. Otherwise the label shows the shortfall divided by 100; for example,
     * cash 500 and a balance of 320 append 1.8 to the decoded prefix.
     */
    override fun onWithdrawItem(withdrawItemData: WithdrawItem) {
        if (WalletWithdrawManager.amountFlow.value >= withdrawItemData.cash && withdrawItemData.flag != null) {
            binding.rewardIcon.setImageResource(R.drawable.bg_withdraw_enable)
            binding.rewardText.text = StringDecoder.decode("", "")
            binding.rewardText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        } else {
            binding.rewardIcon.setImageResource(R.drawable.bg_withdraw_disable)
            binding.rewardText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            binding.rewardText.text = StringDecoder.decode("", "") + (withdrawItemData.cash - WalletWithdrawManager.amountFlow.value) / 100.0f + ""
        }
        // Redraws the whole list, then shows progressLayout and switches the button to its
        // selected image.
        adapter.notifyDataSetChanged()
        setVisible(binding.progressLayout)
        binding.adLoadButton.setImageResource(R.drawable.bg_withdraw_selected)
    }
    /**
     * Used when this fragment itself is the ad listener: a report or a failure dismisses loading,
     * and a failure also shows a toast.
     */
    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        dismissLoading()
    }
    override fun onAdFailed(adError: ApiError) {
        dismissLoading()
        TextReporter.dispatchText("", "", ToastUtils)
    }
    override fun onAdShown() {
    }
    override fun onAdClicked() {
    }

    fun showLoading() = loadingDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))

    fun dismissLoading() = loadingDialog.dismissAllowingStateLoss()

    /**
     * On a dialog's dismissal, shows a WechatLoginRetentionDialog only while the ad count is below
     * 5. It uses the dismissed dialog's activity for the fragment manager, so that dialog must
     * still be attached.
     */
    class RetentionDialogCallback(
        private val dialog: BaseDialog<*>,
        private val fragment: DWalletFragment
    ) : ActivityCallback {
        override fun handleActivity(activity: FragmentActivity) {
            if (WalletWithdrawManager.getAdCount() < 5) {
                // 展示挽留弹窗
                val retentionDialog = WechatLoginRetentionDialog().newInstance(2)
                retentionDialog.setListener(DWalletFragmentLoginRetentionCallback(fragment, retentionDialog))
                retentionDialog.show(dialog.requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * Receives the withdraw result. On SUCCESS it notifies the activity, shows the success dialog
     * only while the fragment still has an activity, and for a fake-novice tier reduces the ad
     * count and posts TaskCompletion and PolicyStub. Any other code tracks the failure, notifies
     * the activity and shows a toast.
     */
    class WithdrawResultListener(private val fragment: DWalletFragment) : WithdrawItemCallback {
        override fun onWithdrawItem(withdrawErrorCode: WithdrawErrorCode, withdrawItemData: WithdrawItem) {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
                // 提现成功
                fragment.notifyActivityDismiss()

                if (fragment.activity != null) {
                    val dialog = getWithdrawSuccessDialog(
                        (withdrawItemData.cash / TaskManager.getPrefs().getProgress()).toDouble().roundDouble(1).toString()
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
                // Falls back to the first tier when nothing is selected, matching
                // showWalletDialog. The TaskCompletion posted below triggers the progress-card
                // observer set up in setupViews.
                if (adapter.items[(if (adapter.selectedPosition == -1) 0 else adapter.selectedPosition)].fakeNovice) {
                    WalletWithdrawManager.reduceAdCount()
                    ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                        .postEvent(TaskCompletion::class.java.name, TaskCompletion("", 0), 0L)
                    ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                        .postEvent(PolicyStub::class.java.name, PolicyStub(), 0L)
                }
            } else {
                EventTracker.trackDownload(StringDecoder.decode("", ""))
                // 提现失败
                fragment.notifyActivityDismiss()
                TextReporter.dispatchText("", "", ToastUtils)
            }
        }
    }

    /**
     * Listener for the reward ad started by the withdraw button. A click requests default ad 1040,
     * passing the status bar height and a dimension resource as its two extra arguments. A failure
     * dismisses loading and shows a toast.
     */
    class RewardAdCallback(private val fragment: DWalletFragment, private val activity: FragmentActivity) :
        AdEventListener {
        override fun onAdShown() {
        }

        override fun onAdClicked() {
            AdManager.instance
                .showDefaultAd(
                    1040, StatusBarHelper.getStatusBarHeight(
                        activity
                    ),
                    fragment.resources.getDimension(R.dimen.EiiEi1444ii).toInt()
                )
        }

        override fun onAdFailed(adError: ApiError) {
            fragment.dismissLoading()
            TextReporter.dispatchText("", "", ToastUtils)
        }

        /**
         * On report, it checks the ids, shows a hint, reports an AdRecord built from the reported
         * values to TaskManager and posts PolicyStub. Loading is not dismissed here.
         */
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

    /**
     * Refreshes the wallet after a reported ad. A click dismisses the shared loading dialog, and
     * failures are ignored.
     */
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

            // With isCheck true, refresh always runs. Otherwise the task stage must equal the
            // decoded value and a wallet item must exist with a coin balance below item.coin. For
            // example, a balance of 200 against 500 refreshes, while 600 returns without
            // refreshing.
            if (!isCheck) {
                if (getTaskStage() != StringDecoder.decode("", "")) {
                    return
                }

                // 待提现金额需高于阈值才继续
                val pendingWithdraw = WalletWithdrawManager.getWalletItem()
                if (!(pendingWithdraw != null && WalletWithdrawManager.coinFlow.value < pendingWithdraw.coin)) {
                    return
                }
            }
            WalletWithdrawManager.refresh()
        }

    }
}
