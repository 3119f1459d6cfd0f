/*
 * Runs a wallet screen with a balance, a selectable list of withdraw items and a sign-in progress
 * panel. The withdraw button leads to a login prompt, an ad-watch dialog, a lucky-draw dialog or a
 * withdraw request, depending on flags and counters in WalletWithdrawManager. initView wires the
 * views, starts collectors for the balance flow and the item DAO flow, and subscribes to
 * AuthResult and TaskCompletion events on the application-scoped FlowBusCore. The nested callback
 * classes receive ad and login events and start the next step, for example a reported ad reopening
 * showWithdrawAdDialog. Several of them read the adapter's selectedPosition, where -1 means
 * nothing is selected.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.ads.AdItem
import app.analytics.EventTracker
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
import ads.view.ShowDialogHelper
import app.common.roundDouble
import app.wallet.withdraw.FlagHolder
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawItemCallback

class DWalletActivity : BaseActivity(),
    WithdrawListener, LoginCallback {
    override val viewModel: LauncherViewModel by viewModels()
    /**
     * Built on first access under a lock, so every later use shares the same inflated binding.
     */
    override val viewBinding: ActivityDWalletBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDWalletBinding.inflate(layoutInflater)
    }
    /**
     * Filled in initView; it stays null until then, and requestPinWidget skips its work while it
     * is null.
     */
    private var widgetManager: AppWidgetManager? = null
    /**
     * The activity is passed twice; the shown calls do not make clear which of its two roles each
     * argument fills. Its items and selectedPosition are read by the click logic and by several
     * nested callbacks.
     */
    val listAdapter by lazy { DWalletListAdapter(this, this) }

    override fun getPageName(): String {
        return StringDecoder.decode("", "")
    }

    override fun initView() {
        StatusBarHelper.setTransparent(this, true)
        // The back button's top margin adds the status bar height to the base dimension, because
        // the status bar is made transparent on the line above and the layout draws under it.
        val lp = viewBinding.backButton.layoutParams as ConstraintLayout.LayoutParams
        lp.setMargins(
            resources.getDimension(R.dimen.AssssA8s355).toInt(),
            (resources.getDimension(R.dimen.AssssA8s355) + StatusBarHelper.getStatusBarHeight(this)).toInt(), 0, 0
        )

        widgetManager = AppWidgetManager.getInstance(this)
        AdManager.instance.showDefaultAd(2000)
        viewBinding.backButton.setOnClickListener {
            this.finish()
        }
        viewBinding.helpButton.setOnClickListener {
            WebActivity.launch(this, StringDecoder.decode("", ""))
        }
        viewBinding.recordButton.setOnClickListener {
            startActivity(Intent(this, WithdrawRecordActivity::class.java))
        }

        // Runs the auth-response handler on the main thread while the activity is at least
        // CREATED. WalletActionListener then calls shouldWithdraw again after a successful login.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                this, AuthResult::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
            ) { event: AuthResult ->
                WechatLoginHelper.handleAuthResponse(this, event, WalletActionListener(this))
            }
        // The shown balance is the raw amount divided by getProgress(), for example 250 / 100
        // giving "2.5". It is float division, so a zero divisor gives Infinity or NaN instead of
        // throwing.
        lifecycleScope.launchWhenCreated {
            WalletWithdrawManager.amountFlow.collect { balance ->
                viewBinding.balanceText.text =
                    (balance.toFloat() / TaskManager.getPrefs().getProgress()).toString()
            }
        }
        // Fills the balance text at once from the flow's current value, so the text is set before
        // the collecting coroutine first runs.
        viewBinding.balanceText.text =
            (WalletWithdrawManager.amountFlow.value.toFloat() / TaskManager.getPrefs().getProgress()).toString()

        lifecycleScope.launchWhenCreated {
            // Every emission from the DAO replaces the adapter's items, so the list follows
            // database changes while the activity is at least created.
            WithdrawItemDB.itemDao.getAllItems().collect { items ->
                listAdapter.updateItems(items, true)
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
        if (WalletWithdrawManager.isReward()) {
            // The flag is still set when this runs, so showWithdrawAdDialog plays its sound and
            // clears the flag itself.
            this.showWithdrawAdDialog()
            WalletWithdrawManager.disableReward()
        } else {
            // Without the reward flag, a reward ad is loaded after 2000 ms with isP0 false. In
            // that case a successful show does not close the loading dialog; only an ad failure
            // does.
            lifecycleScope.launch {
                delay(2000)
                this@DWalletActivity.loadRewardAd(false)
            }
        }

        updateSignInProgress()

        // Observed only while STARTED. WithdrawResultCallback also posts TaskCompletion, so its
        // post can reach this handler when the activity is started.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                this, TaskCompletion::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
            ) { event: TaskCompletion ->
                lifecycleScope.launch {
                    showCoinDialog(event.taskReward)
                }
            }
    }

    fun initData() {}

    /**
     * With nothing selected (-1), this only sends a text through TextReporter. The login-prompt
     * check comes before any item check and runs only once, because its flag is cleared
     * afterwards. A selectedPosition at or beyond items.size does nothing.
     */
    private fun onWithdrawClick() {
        if (listAdapter.selectedPosition != -1) {
            if (WalletWithdrawManager.isLoginPrompt()) {
                SoundPlayer.play(R.raw.AeeAeee0543)
                val dialog = WechatEmpowerDialog()
                dialog.setOnEmpowerClickListener(EmpowerDialogCallback(dialog, this))
                dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
                WalletWithdrawManager.disableLoginPrompt()
            } else if (listAdapter.selectedPosition < listAdapter.items.size) {
                val selectedItem = listAdapter.items[listAdapter.selectedPosition]
                // Novice items need at least 5 ads watched. For example, an ad count of 3 opens
                // the ad progress dialog instead. At 5 or more, the request goes through only if
                // the wallet item's coin cost is covered, remain is positive and canWithDraw is
                // true; otherwise the lucky draw opens.
                if (selectedItem.fakeNovice || selectedItem.novice) {
                    if (WalletWithdrawManager.getAdCount() >= 5) {
                        // Each part is written to be false when getWalletItem() returns null, so a
                        // missing wallet item leads to the lucky-draw dialog.
                        if (WalletWithdrawManager.getWalletItem()?.let { WalletWithdrawManager.coinFlow.value >= it.coin } == true
                            && (WalletWithdrawManager.getWalletItem()?.remain ?: 0) > 0
                            && WalletWithdrawManager.getWalletItem()?.additional?.canWithDraw == true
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
                    AdManager.instance.showAd(2000, adFallOutCallback = AdViewCallback(this), coroutineScope = lifecycleScope)
                }
            }
        } else {
            TextReporter.dispatchText("", "", ToastUtils)
        }
    }

    /**
     * The panel is shown only while the notify flag is set. Progress is the daily count out of a
     * fixed maximum of 7, and the same count is written as text.
     */
    fun updateSignInProgress() {
        if (WalletWithdrawManager.isNotify()) {
            viewBinding.signInPanel.setVisible()
            viewBinding.signInProgress.max = 7
            viewBinding.signInProgress.progress = UserManager.getDailyCount()
            viewBinding.signInProgressText.text = UserManager.getDailyCount().toString()
            viewBinding.progressEntry.setOnClickListener {
                // Launched on the process lifecycle scope rather than the activity's, so the job
                // is not cancelled when this activity is destroyed.
                ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main, block = WithdrawRemindSuspendLambda(this@DWalletActivity))
            }
        } else {
            viewBinding.signInPanel.setGone()
        }
    }

    /**
     * requestPinAppWidget exists only from API 26. The notify flag is cleared only when the
     * launcher supports pinning, so the sign-in panel keeps showing on launchers that don't.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun requestPinWidget() {
        val componentName = ComponentName(this, WidgetProvider::class.java)
        widgetManager?.run {
            if (isRequestPinAppWidgetSupported) {
                AppWidgetManager.getInstance(this@DWalletActivity)
                    .requestPinAppWidget(componentName, null, null)
                WalletWithdrawManager.disableNotify()
            }
        }
    }

    /**
     * launchWhenResumed holds the dialog until the activity is resumed, so the fragment
     * transaction is not committed while the activity is paused or stopped.
     */
    fun showCoinDialog(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            CashViewDialog().apply {
                highlight = "+$coinNum"
            }.show(supportFragmentManager, CashViewDialog::class.java.simpleName)
        }
    }

    /**
     * When the amount covers the item and flag is set, the ready icon and text are shown.
     * Otherwise the shortfall is shown in hundredths, for example cash 500 and amount 320 giving
     * 1.8. The whole list is then redrawn and the list container is made visible.
     */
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

    /**
     * Plays a sound and clears the reward flag only if it was set, so repeated calls stay silent.
     * The dialog receives the wallet item as JSON; with no wallet item, the safe call yields null
     * and toString() passes the text "null".
     */
    fun showWithdrawAdDialog() {
        if (WalletWithdrawManager.isReward()) {
            SoundPlayer.play(R.raw.A9394Aggggg)
            WalletWithdrawManager.disableReward()
        }
        val dialog = DefaultWithdrawAdProgressDialog().apply {
            arguments = Bundle().apply {
                putString(
                    StringDecoder.decode("", ""),
                    WalletWithdrawManager.getWalletItem()?.itemToJson().toString()
                )
            }
            pendingCallback = object : WalletListener {
                override fun onWalletItem(walletItemData: WalletItem?) {
                    // Same three-part check as in onWithdrawClick. On failure the lucky draw opens
                    // on the progress dialog's own child fragment manager, using item 0 when
                    // nothing is selected; an empty item list would throw there.
                    if (WalletWithdrawManager.getWalletItem()?.let { WalletWithdrawManager.coinFlow.value >= it.coin } == true
                        && (WalletWithdrawManager.getWalletItem()?.remain ?: 0) > 0
                        && WalletWithdrawManager.getWalletItem()?.additional?.canWithDraw == true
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
        // After the progress dialog is dismissed, a login retention dialog is offered only while
        // fewer than 5 ads have been counted.
        val callback = object : ActivityCallback {
            override fun handleActivity(activity: FragmentActivity) {
                if (WalletWithdrawManager.getAdCount() < 5) {
                    val retentionDialog = WechatLoginRetentionDialog().newInstance(2)
                    retentionDialog.setListener(LoginRetentionCallback(this@DWalletActivity, retentionDialog))
                    retentionDialog.show(this@DWalletActivity.supportFragmentManager, StringDecoder.decode("", ""))
                }
            }
        }
        dialog.dismissCallback = callback
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * Loads from slot 1020 and, once an ad item arrives, requests the default ad for the same slot
     * before showing the item in adContainer. isP0 decides whether the ad being shown also closes
     * the loading dialog.
     */
    fun loadRewardAd(isP0: Boolean) {
        AdManager.instance.showAd(1020, adFallOutCallback = object : AdLoadCallback {
            override fun onAdLoaded(adFlyweight: AdItem) {
                AdManager.instance.showDefaultAd(1020)
                adFlyweight.show(
                    this@DWalletActivity,
                    viewBinding.adContainer,
                    AdRewardCallback(this@DWalletActivity, isP0)
                )
            }

            override fun onAdFailed() {
                dismissAdLoadingDialog()
            }
        }, coroutineScope = lifecycleScope)
    }

    /**
     * Opens the loading dialog before the load, and both outcomes close it. A reported ad then
     * reopens showWithdrawAdDialog through RewardAdListener, while a failed load sends a text
     * instead.
     */
    fun showAdForBonus() {
        EventTracker.trackClick(StringDecoder.decode("", ""))
        showAdDialogIfNeeded()
        AdManager.instance.showAd(2000, adFallOutCallback = object : AdLoadCallback {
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
        }, coroutineScope = lifecycleScope)
    }

    /**
     * Without isEcpmReported, the user is sent to the empower dialog instead of getting a
     * withdraw. With it, a loading dialog and a wait dialog are shown. Dismissing the wait dialog
     * loads a 2000-slot ad whose report leads back to showWithdrawAdDialog.
     */
    private fun shouldWithdraw() {
        EventTracker.trackClick(StringDecoder.decode("", ""))
        if (UserManager.isEcpmReported) {
            showLoadingDialog(StringDecoder.decode("", ""))
            val callback = object : ActivityCallback {
                override fun handleActivity(activity: FragmentActivity) {
                    EventTracker.trackClick(StringDecoder.decode("", ""))
                    AdManager.instance.showAd(
                        2000,
                        adFallOutCallback = com.b.w.mobile.ui.core.wallet.WalletAdListener(this@DWalletActivity),
                        coroutineScope = this@DWalletActivity.lifecycleScope
                    )
                }
            }
            val dialog = WithdrawWaitDialog()
            dialog.dismissCallback = callback
            dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            AdManager.instance.showDefaultAd(2000)
        } else {
            val dialog = WechatEmpowerDialog()
            dialog.setOnEmpowerClickListener(WechatEmpowerCallback(dialog))
            dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    /**
     * Closes the loading dialog; WalletActionListener calls this before starting shouldWithdraw
     * again.
     */
    override fun onSuccess() {
        this@DWalletActivity.dismissLoadingDialog()
    }

    override fun onFailure() {
        this@DWalletActivity.dismissLoadingDialog()
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onCancel() {}

    /**
     * The FlagHolder event is posted after super.onBackPressed(), with a 0 ms delay, so listeners
     * elsewhere receive it as this screen closes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val event = FlagHolder("")
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .postEvent(FlagHolder::class.java.name, event, 0L)
    }

    /**
     * Closes the loading dialog on every display failure. On display it closes the dialog only
     * when isP0 is true.
     */
    class AdRewardCallback(private val activity: DWalletActivity, private val isP0: Boolean) : AdEventListener {
        override fun onAdShown() {
            if (isP0) {
                activity.dismissAdLoadingDialog()
            }
        }

        override fun onAdFailed(adError: ApiError) {
            activity.dismissAdLoadingDialog()
        }

        override fun onAdClicked() {}

        override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {}
    }

    /**
     * A reported impression, not a click or display, reopens the withdraw ad progress dialog.
     */
    class RewardAdListener(val activity: DWalletActivity) : AdEventListener {
        override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
            activity.showWithdrawAdDialog()
        }

        override fun onAdFailed(adError: ApiError) {
            activity.dismissAdLoadingDialog()
        }

        override fun onAdShown() {}

        override fun onAdClicked() {}
    }

    /**
     * Closes the loading dialog that onWithdrawClick opened before the ad load, whether or not an
     * ad arrives.
     */
    class AdViewCallback(val activity: DWalletActivity) : AdLoadCallback {
        override fun onAdLoaded(adFlyweight: AdItem) {
            activity.dismissAdLoadingDialog()
            adFlyweight.show(activity, activity.viewBinding.adContainer, RewardAdListener(activity))
        }

        override fun onAdFailed() {
            activity.dismissAdLoadingDialog()
        }
    }

    /**
     * Either choice dismisses with state loss allowed, so dismissing still works after the
     * activity's state has been saved.
     */
    class LoginRetentionCallback(private val activity: DWalletActivity, private val dialog: WechatLoginRetentionDialog) : WechatLoginRetentionDialog.DialogActionListener {
        override fun confirm() {
            WechatLoginHelper.startWechatLogin(activity)
            dialog.dismissAllowingStateLoss()
        }

        override fun cancel() {
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * onEmpower only starts the login and leaves the dialog open; only cancel dismisses it.
     */
    class EmpowerDialogCallback(private val dialog: WechatEmpowerDialog, private val activity: DWalletActivity) : WechatEmpowerDialog.EmpowerListener {
        override fun onEmpower() {
            WechatLoginHelper.startWechatLogin(activity)
        }

        override fun cancel() {
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * On failure it refreshes the sign-in panel rather than closing a loading dialog, so the
     * loading dialog opened by shouldWithdraw remains.
     */
    class WalletAdListener(val activity: DWalletActivity) : AdLoadCallback {
        override fun onAdLoaded(adFlyweight: AdItem) {
            adFlyweight.show(activity, activity.viewBinding.adContainer, RewardAdListener(activity))
        }

        override fun onAdFailed() {
            activity.updateSignInProgress()
        }
    }

    /**
     * Given to handleAuthResponse in initView. A successful login closes the loading dialog and
     * then calls shouldWithdraw again.
     */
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

    /**
     * Receives the result of WalletWithdrawManager.prePay. SUCCESS is checked with identity
     * comparison. Any other code closes the loading dialog and sends a text.
     */
    class WithdrawResultCallback(private val activity: DWalletActivity) : WithdrawItemCallback {
        override fun onWithdrawItem(errorCode: WithdrawErrorCode, item: WithdrawItem) {
            EventTracker.trackPurchase(StringDecoder.decode("", ""))

            if (errorCode === WithdrawErrorCode.SUCCESS) {
                activity.dismissLoadingDialog()

                // The success dialog shows the item's cash divided by getProgress(), rounded to
                // one decimal.
                val dialog = getWithdrawSuccessDialog((item.cash / TaskManager.getPrefs().getProgress()).toDouble().roundDouble(1).toString())
                val manager = activity.supportFragmentManager
                ShowDialogHelper.showDialog("", "", manager, "", "", dialog, manager)

                // 未选中时取第一项
                var position = 0
                if (activity.listAdapter.selectedPosition != -1) {
                    position = activity.listAdapter.selectedPosition
                }
                val itemData = activity.listAdapter.items[position]

                // Only fakeNovice items lower the ad count and post the TaskCompletion and
                // PolicyStub events; for novice and normal items the success path ends at the
                // dialog.
                if (itemData.fakeNovice) {
                    WalletWithdrawManager.reduceAdCount()
                    val completion = TaskCompletion("", 0)
                    ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                        .postEvent(TaskCompletion::class.java.name, completion, 0L)

                    val event = PolicyStub()
                    ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                        .postEvent(PolicyStub::class.java.name, event, 0L)
                }
            } else {
                EventTracker.trackPurchase(StringDecoder.decode("", ""))
                activity.dismissLoadingDialog()
                TextReporter.dispatchText("", "", ToastUtils)
            }
        }
    }

    /**
     * Checks the selection only after an ad is reported. -1 passes the bounds check and is mapped
     * to item 0, while an index at or beyond the list size ends with a text.
     */
    class WithdrawAdListener(private val activity: DWalletActivity) : AdEventListener {
        override fun onAdShown() {}

        override fun onAdClicked() {}

        override fun onAdFailed(adError: ApiError) {
            activity.dismissLoadingDialog()
            TextReporter.dispatchText("", "", ToastUtils)
        }

        override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
            EventTracker.trackPurchase(StringDecoder.decode("", ""))

            if (activity.listAdapter.selectedPosition < activity.listAdapter.items.size) {
                WalletWithdrawManager.prePay(activity.listAdapter.items[if (activity.listAdapter.selectedPosition == -1) 0 else activity.listAdapter.selectedPosition], WithdrawResultCallback(activity))
            } else {
                EventTracker.trackPurchase(StringDecoder.decode("", ""))
                activity.dismissLoadingDialog()
                TextReporter.dispatchText("", "", ToastUtils)
            }
        }
    }

    /**
     * Takes two DWalletActivity references: one supplies the status bar height and the other
     * supplies resources and dialogs.
     */
    class RewardVideoListener(private val activity: DWalletActivity,
                           private val host: DWalletActivity) : AdEventListener {
        override fun onAdClicked() {}

        override fun onAdShown() {
            // Once the video is shown, it requests the default ad for slot 1040, placed using the
            // status bar height and a dimension resource.
            AdManager.instance.showDefaultAd(1040, StatusBarHelper.getStatusBarHeight(host), activity.resources.getDimension(R.dimen.EiiEi1444ii).toInt())
        }

        override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
            // Reports the impression to TaskManager as an AdRecord; requestId is not part of the
            // record. It then posts PolicyStub on the bus, and the loading dialog opened here is
            // left open.
            activity.showLoadingDialog(StringDecoder.decode("", ""))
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
