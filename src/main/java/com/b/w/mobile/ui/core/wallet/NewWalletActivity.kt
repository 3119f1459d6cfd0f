/*
 * Shows the user's balance and a grid of withdraw options, and sends each tap of the withdraw
 * button to a login prompt, a direct withdrawal, an ad, a lucky draw or an ad-progress dialog,
 * depending on the state of WalletWithdrawManager and the selected item. initView wires the whole
 * screen: it collects the balance flow and the item database flow, and it observes bus events for
 * auth results and task completions. It also schedules a wallet ad after a short delay. The
 * adapter's selectedPosition and the manager's singleton state (balance, coins, ad count, flags)
 * tie the click logic, the dialogs and the ad callbacks together. Login outcomes come back through
 * LoginCallback, and withdraw item updates arrive through WithdrawListener.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.ads.AdItem
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.activitytracking.ActivityCallback
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.getTaskStage
import com.b.w.mobile.ui.core.getWithdrawAdProgressDialog
import reflect.marker.AdReportClient
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.SpacingItemDecoration
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.FragmentWalletNewBinding
import com.b.w.mobile.ui.core.dialog.loading.NoviceAdLoadingDialog
import com.b.w.mobile.ui.core.dialog.luckydraw.LuckyDrawDialog
import com.app.store.mobile.ui.core.launcher.LauncherViewModel
import com.b.w.mobile.ui.core.web.WebActivity
import app.text2.TextReporter
import app.common.setGone
import app.common.setVisible
import app.task.TaskManager
import ads.view.ShowDialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common.ToastUtils
import app.address.LifecycleScopes
import sound.SoundPlayer
import statusbar.StatusBarHelper
import app.util.StringDecoder
import app.task.model.TaskCompletion
import app.analytics.EventTracker
import app.login.LoginCallback
import app.login.UserManager
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper
import app.wallet.withdraw.FlagHolder
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletListener
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WidgetProvider
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawListener
import app.wallet.withdraw.itemToJson

/**
 * Acts as the WithdrawListener whose onWithdrawItem toggles the cash hint. It is also the
 * LoginCallback that closes the loading dialog opened by startWithdraw.
 */
class NewWalletActivity : BaseActivity(), WithdrawListener, LoginCallback {

    /**
     * Supplied to BaseActivity through the viewModel override below.
     */
    private val launcherViewModel: LauncherViewModel by viewModels()

    /**
     * Stays null until initView runs; requestWidgetPin does nothing while it is null.
     */
    var appWidgetManager: AppWidgetManager? = null

    /**
     * Inflated on first access, so viewBinding and every binding reference in this class share one
     * instance.
     */
    private val binding: FragmentWalletNewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentWalletNewBinding.inflate(layoutInflater)
    }

    override fun getPageName() = StringDecoder.decode("", "")

    override val viewModel get() = launcherViewModel

    override val viewBinding: FragmentWalletNewBinding get() = binding

    /**
     * Lazy, so the startup sequence shows the same dialog instance that showWalletAd later
     * dismisses when an ad fails.
     */
    val noviceAdDialog by lazy {
        NoviceAdLoadingDialog()
    }

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, true)
        // The back button's top margin adds the status bar height so it sits below the status bar.
        // For example, a 16px margin and a 24px status bar give top 40 and left 16.
        val layoutParams = binding.backButton.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            resources.getDimension(R.dimen.wallet_back_margin).toInt(),
            (resources.getDimension(R.dimen.wallet_back_margin) + StatusBarHelper.getStatusBarHeight(this)).toInt(),
            0,
            0,
        )
        appWidgetManager = AppWidgetManager.getInstance(this)
        // Uses the same ad id 2000 that the withdraw button and startWithdraw pass to showAd.
        AdManager.instance.showDefaultAd(2000)
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.rulesButton.setOnClickListener {
            WebActivity.launch(
                this,
                StringDecoder.decode("", ""),
            )
        }

        binding.recordButton.setOnClickListener {
            startActivity(Intent(this, WithdrawRecordActivity::class.java))
        }
        // Only for one channel: shows the login tip and a progress bar capped at 7 that is filled
        // from the user's total count. The lucky button starts WeChat login on the IO dispatcher
        // in a scope built from ProcessLifecycleOwner rather than this activity.
        if (AdReportClient.getInstance().channel() == StringDecoder.decode("", "")) {
            binding.loginTip.setVisible()
            binding.progressBar.setMax(7)
            binding.progressBar.setProgress(UserManager.getTotalCount())
            binding.progressText.text = UserManager.getTotalCount().toString()
            binding.luckyButton.setOnClickListener {
                val owner: LifecycleOwner = ProcessLifecycleOwner.get()
                LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch(Dispatchers.IO) {
                    WechatLoginHelper.startWechatLogin(this@NewWalletActivity)
                }
            }
        } else {
            binding.loginTip.setGone()
        }

        // Auth results are observed from CREATED onward. WithdrawEventListener is passed to the
        // handler only when the task stage matches; otherwise the listener is null.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
        ) { authResult: AuthResult ->
            if (getTaskStage() == StringDecoder.decode("", ""))
                WechatLoginHelper.handleAuthResponse(this, authResult, WithdrawEventListener(this))
            else
                WechatLoginHelper.handleAuthResponse(this, authResult, null)
        }

        // Each balance emission is formatted by updateBalance. The assignment just below fills the
        // text at once from the flow's current value.
        lifecycleScope.launchWhenCreated {
            WalletWithdrawManager.balanceFlow.collect {
                updateBalance(it)
            }
        }
        // Balance is shown converted by the configured rate
        binding.balanceText.text =
            (WalletWithdrawManager.balanceFlow.value.toFloat() / TaskManager.getPrefs().getProgress()).toString()

        // Every emission of the stored item list is handed to the record list collector.
        lifecycleScope.launchWhenCreated {
            WithdrawItemDB.itemDao.getAllItems().collect(NewWalletActivityRecordListCollector(this@NewWalletActivity))
        }

        binding.recyclerView.adapter = adapter
        // Two columns with equal horizontal and vertical spacing taken from the same dimension.
        val spacing = resources.getDimension(R.dimen.wallet_item_spacing).toInt()
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                2,
                spacing,
                spacing,
                false,
            ),
        )
        // The decision order matters: the login prompt wins first. After that the tap needs a
        // valid selection, and regular items are checked before novice ones.
        binding.withdrawButton.setOnClickListener {
            val manager = WalletWithdrawManager
            // The prompt plays a sound and shows the empower dialog; both of its buttons only
            // dismiss it. The manager's login prompt is then disabled.
            if (manager.isLoginPrompt()) {
                SoundPlayer.play(R.raw.withdraw_tip)
                val dialog = WechatEmpowerDialog()
                dialog.setOnEmpowerClickListener(object : WechatEmpowerDialog.EmpowerListener {
                    override fun onEmpower() {
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun cancel() {
                        dialog.dismissAllowingStateLoss()
                    }
                })
                dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
                manager.disableLoginPrompt()
            } else if (adapter.selectedPosition < adapter.items.size) {
                val selectedItem = adapter.items[adapter.selectedPosition]
                // A regular item withdraws only when the balance covers its cash and it has a
                // flag. Otherwise an ad is shown whose result goes to the wallet ad callback.
                if (!selectedItem.fakeNovice && !selectedItem.novice) {
                    if (manager.balanceFlow.value >= selectedItem.cash && selectedItem.flag != null) {
                        startWithdraw()
                    } else {
                        showAdDialogIfNeeded()
                        AdManager.instance.showAd(
                            2000,
                            adFallOutCallback = NewWalletActivityWalletAdLoadCallback(this),
                            coroutineScope = lifecycleScope,
                        )
                    }
                } else if (manager.getAdCount() >= 5) {
                    // Unlocked means coins reach the item's coin value, remain is above 0 and
                    // canWithDraw is true. For example, 600 coins against 500 with remain 1
                    // withdraws.
                    val currentItem = manager.getWalletItem()
                    // Withdraw directly once the current wallet item is fully unlocked
                    if (currentItem != null &&
                        manager.coinFlow.value >= currentItem.coin &&
                        (manager.getWalletItem()?.remain ?: 0) > 0 &&
                        manager.getWalletItem()?.additional?.canWithDraw == true
                    ) {
                        startWithdraw()
                        // Leaves the listener so the lucky draw below is not also shown.
                        return@setOnClickListener
                    }
                    LuckyDrawDialog.show(
                        supportFragmentManager,
                        adapter.items[adapter.selectedPosition],
                    )
                } else {
                    showWalletDialog()
                }
            }
        }
        // Non-banner mode shows an auto-claim ad after 1s. Banner mode waits 2s for a
        // non-auto-claim ad when the task stage matches. Otherwise it shows the novice dialog and
        // then an auto-claim ad after 1s. Only banner mode refreshes the manager afterward.
        lifecycleScope.launch {
            if (!WalletWithdrawManager.isBanner()) {
                delay(1000)
                showWalletAd(true)
            } else {
                if (getTaskStage() == StringDecoder.decode("", "")) {
                    delay(2000)
                    showWalletAd(false)
                } else {
                    noviceAdDialog.show(supportFragmentManager, StringDecoder.decode("", ""))
                    delay(1000)
                    showWalletAd(true)
                }
                WalletWithdrawManager.refresh()
            }
        }
        // Each task completion seen from STARTED onward refreshes the manager in a new coroutine.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            TaskCompletion::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
        ) { taskCompletion: TaskCompletion ->
            lifecycleScope.launch {
                WalletWithdrawManager.refresh()
            }
        }
    }

    /**
     * Asks the launcher to pin the wallet widget and then disables the manager's notify flag. Both
     * happen only when pinning is supported.
     */
    @RequiresApi(26)
    fun requestWidgetPin() {
        val myProvider = ComponentName(this, WidgetProvider::class.java)
        if (appWidgetManager?.isRequestPinAppWidgetSupported == true) {
            // This local shadows the field; the field is only used for the support check.
            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(this)
            appWidgetManager.requestPinAppWidget(myProvider, null, null)
            WalletWithdrawManager.disableNotify()
        }
    }

    /**
     * Closes the loading dialog that startWithdraw opens.
     */
    override fun onSuccess() {
        dismissLoadingDialog()
    }

    override fun onFailure() {
        dismissLoadingDialog()
        TextReporter.dispatchText("", "", ToastUtils)
    }

    /**
     * Cancelling leaves the loading dialog as it is.
     */
    override fun onCancel() {
    }

    fun initData() {
    }

    /**
     * Deferred until the activity is resumed. The text is the balance divided by the prefs
     * progress as a float, so 3000 over 10000 shows "0.3".
     */
    fun updateBalance(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            binding.balanceText.text = (coinNum.toFloat() / TaskManager.getPrefs().getProgress()).toString()
        }
    }

    /**
     * Uses the same condition as the withdraw button: the cash hint hides when the balance covers
     * the item's cash and a flag is present. The whole list is then rebound.
     */
    override fun onWithdrawItem(withdrawItemData: WithdrawItem) {
        if (WalletWithdrawManager.balanceFlow.value >= withdrawItemData.cash && withdrawItemData.flag != null) {
            binding.cashView.setGone()
        } else {
            binding.cashView.setVisible()
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The reward sound plays once per reward flag, because the flag is disabled right after.
     */
    fun showWalletDialog() {
        if (WalletWithdrawManager.isReward()) {
            SoundPlayer.play(R.raw.reward_open)
            WalletWithdrawManager.disableReward()
        }
        val walletDialog = getWithdrawAdProgressDialog().apply {
            arguments = Bundle().apply {
                // The current wallet item goes in as JSON. With no item, the safe call yields null
                // and toString stores the text "null".
                putString(
                    StringDecoder.decode("", ""),
                    WalletWithdrawManager.getWalletItem()?.itemToJson().toString(),
                )
            }
            // Repeats the button's unlock check when the dialog reports back. Here `return` leaves
            // onWalletItem, and the lucky draw uses the dialog's child fragment manager.
            pendingCallback = object : WalletListener {
                override fun onWalletItem(walletItemData: WalletItem?) {
                    WalletWithdrawManager.apply {
                        val item = getWalletItem()
                        if (item != null &&
                            coinFlow.value >= item.coin &&
                            (getWalletItem()?.remain ?: 0) > 0 &&
                            getWalletItem()?.additional?.canWithDraw == true
                        ) {
                            startWithdraw()
                            return
                        }
                        LuckyDrawDialog.show(
                            childFragmentManager,
                            adapter.items[adapter.selectedPosition],
                        )
                    }
                }
            }
            // When the dialog closes before 5 ads are counted, another non-auto-claim wallet ad is
            // offered.
            dismissCallback = object : ActivityCallback {
                override fun handleActivity(activity: FragmentActivity) {
                    if (WalletWithdrawManager.getAdCount() < 5) {
                        showWalletAd(false)
                    }
                }
            }
        }
        ShowDialogHelper.showDialog("", "", supportFragmentManager, "", "", walletDialog, supportFragmentManager)
    }

    /**
     * Requests ad 1020. When it loads, it is rendered into adContainer with a dismiss listener
     * that carries isAutoClaim.
     */
    fun showWalletAd(isAutoClaim: Boolean) {
        AdManager.instance.showAd(
            1020,
            adFallOutCallback = object : AdLoadCallback {
                override fun onAdLoaded(ad: AdItem) {
                    AdManager.instance.showDefaultAd(1020)
                    ad.show(
                        this@NewWalletActivity,
                        binding.adContainer,
                        DismissAdListener(this@NewWalletActivity, isAutoClaim),
                    )
                }

                override fun onAdFailed() {
                    // Dismisses the novice dialog only if it is attached, since it is shown only
                    // on one startup path.
                    if (noviceAdDialog.isAdded) noviceAdDialog.dismissAllowingStateLoss()
                }
            },
            coroutineScope = lifecycleScope,
        )
    }

    /**
     * Withdrawal is gated on UserManager.isEcpmReported; without it, the WeChat empower dialog
     * opens instead.
     */
    fun startWithdraw() {
        EventTracker.trackClick(StringDecoder.decode("", ""))
        if (UserManager.isEcpmReported) {
            showLoadingDialog(StringDecoder.decode("", ""))
            // Runs when the wait dialog closes. It records an impression and then shows ad 2000,
            // whose result goes to the withdraw ad callback.
            val dismissCallback = object : ActivityCallback {
                override fun handleActivity(activity: FragmentActivity) {
                    EventTracker.trackImpression(StringDecoder.decode("", ""))
                    AdManager.instance.showAd(
                        2000,
                        adFallOutCallback = NewWalletActivityWithdrawAdLoadCallback(this@NewWalletActivity),
                        coroutineScope = lifecycleScope,
                    )
                }
            }
            val withdrawWaitDialog = WithdrawWaitDialog()
            withdrawWaitDialog.dismissCallback = dismissCallback
            withdrawWaitDialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            AdManager.instance.showDefaultAd(2000)
        } else {
            val dialog = WechatEmpowerDialog().apply {
                // Inside apply, `this` is the dialog, so the callback receives the dialog rather
                // than the activity.
                setOnEmpowerClickListener(WechatEmpowerCallback(this))
            }
            dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    /**
     * The flag event is posted after the default back handling, with 0 as the last argument.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val flagHolder = FlagHolder("")
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).postEvent(
            FlagHolder::class.java.name,
            flagHolder,
            0L,
        )
    }

    /**
     * Lazy, so the instance is created on first use in initView even though it is declared last.
     */
    val adapter: WalletNewListAdapter by lazy {
        WalletNewListAdapter(this, this)
    }
}
