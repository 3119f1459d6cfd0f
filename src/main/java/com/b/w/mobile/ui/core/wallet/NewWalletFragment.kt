/*
 * Shows a full-screen wallet dialog with the coin balance, a grid of withdraw options and buttons
 * for help, records and withdrawing, and it chains ads around each step. setupViews does all the
 * wiring: it sets the click handlers, feeds the coin flow into the balance text and the item
 * database flow into listAdapter, and listens on the application-scoped FlowBusCore for auth
 * results and task completions. It also picks an opening ad from isBanner and the task stage. A
 * withdraw tap goes through a one-time login prompt, then either startWithdraw, an ad, a
 * LuckyDrawDialog or the withdraw ad progress dialog. Dismissal posts a FlagHolder event.
 */
package com.b.w.mobile.ui.core.wallet

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.AdItem
import app.activitytracking.ActivityCallback
import app.analytics.EventTracker
import app.common.ToastUtils
import app.text2.TextReporter
import app.common.setGone as hideViewSafe
import app.common.setVisible as showViewSafe
import app.common.windowFocusFlow
import app.login.LoginCallback
import app.login.UserManager
import sound.SoundPlayer
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.util.StringDecoder
import app.wallet.withdraw.FlagHolder
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletListener
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WidgetProvider
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawListener
import app.wallet.withdraw.itemToJson
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper
import ad.loader.AdManager
import ad.loader.AdLoadCallback
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.SpacingItemDecoration
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.FragmentWalletNewBinding
import com.b.w.mobile.ui.core.dialog.loading.NoviceAdLoadingDialog
import com.b.w.mobile.ui.core.dialog.luckydraw.LuckyDrawDialog
import com.b.w.mobile.ui.core.getTaskStage
import reflect.marker.AdReportClient
import com.b.w.mobile.ui.core.getWithdrawAdProgressDialog
import com.b.w.mobile.ui.core.web.WebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewWalletFragment : BaseDialog<FragmentWalletNewBinding>(), WithdrawListener,
    LoginCallback {
    /**
     * Stays null until setupViews runs. requestPinWidget reads it only to check whether pinning is
     * supported.
     */
    var appWidgetManager: AppWidgetManager? = null

    var pinRequested = false

    /**
     * Lazy, so one loading dialog instance is shared by showLoading, dismissLoading and the
     * opening-ad path in setupViews.
     */
    val loadingDialog: NoviceAdLoadingDialog by lazy { NoviceAdLoadingDialog() }

    /**
     * Lazy because requireContext only works once the fragment is attached. The adapter gets this
     * fragment, which implements WithdrawListener and LoginCallback.
     */
    val listAdapter by lazy { WalletNewListAdapter(requireContext(), this) }

    companion object WalletFragmentFactory {
        /**
         * Stores the novice flag in the arguments bundle under a decoded key. The default is
         * false.
         */
        fun newInstance(isNovice: Boolean = false): NewWalletFragment {
            return NewWalletFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(StringDecoder.decode("", ""), isNovice)
                }
            }
        }
    }

    /**
     * A LoginCallback success only closes the loading dialog opened by showLoading.
     */
    override fun onSuccess() {
        dismissLoading()
    }

    /**
     * A failure closes the loading dialog as well, then sends a text through TextReporter using
     * ToastUtils.
     */
    override fun onFailure() {
        dismissLoading()
        TextReporter.dispatchText("", "", ToastUtils)
    }

    fun onLoginStarted() {}

    fun showLoading() = loadingDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))

    fun dismissLoading() = loadingDialog.dismissAllowingStateLoss()

    override fun onCancel() {}

    /**
     * Hides the flag view only when the balance covers the item's cash and the item has a flag.
     * For example, a balance of 500 against cash of 300 with a flag set hides it, while cash of
     * 600 shows it. The whole list is then redrawn.
     */
    override fun onWithdrawItem(withdrawItemData: WithdrawItem) {
        val flag = WalletWithdrawManager.coinFlow.value
        if (flag >= withdrawItemData.cash && withdrawItemData.flag != null) {
            binding.flag.hideViewSafe()
        } else {
            binding.flag.showViewSafe()
        }
        listAdapter.notifyDataSetChanged()
    }

    override fun getScreenName(): String = StringDecoder.decode("", "")

    /**
     * No dim, and MATCH_PARENT for both sizes, so the dialog covers the whole screen.
     */
    override fun getDimAmount(): Float = 0f
    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun setupViews() {

        // Each value from the ad container's window-focus flow is passed to showInterstitialAd as
        // its showRewardDialog flag. If adContainer is null, the safe call means nothing is
        // collected.
        lifecycleScope.launch {
            binding.adContainer?.windowFocusFlow()?.collect {
                showInterstitialAd(it)
            }
        }

        appWidgetManager = AppWidgetManager.getInstance(requireActivity())

        dialog?.window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        AdManager.instance.showDefaultAd(2000)
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.helpButton.setOnClickListener {
            WebActivity.launch(requireContext(), StringDecoder.decode("", ""))
        }
        binding.recordButton.setOnClickListener {
            startActivity(Intent(requireActivity(), WithdrawRecordActivity::class.java))
        }
        // Only for the matching channel: the progress bar runs out of 7 and shows the user's total
        // count. For example, a count of 3 fills 3 of 7 and the text reads "3". The ad button
        // launches in the process lifecycle scope, which outlives this dialog, so
        // runWithdrawDialogCoroutine keeps running after dismissal.
        if (AdReportClient.getInstance().channel() == StringDecoder.decode("", "")) {
            binding.adPlaceholder.showViewSafe()
            binding.progressBar.apply {
                max = 7
                progress = UserManager.getTotalCount()
            }
            binding.countText.text = UserManager.getTotalCount().toString()
            binding.adButton.setOnClickListener {
                ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main) {
                    runWithdrawDialogCoroutine()
                }
            }
        } else {
            binding.adPlaceholder.hideViewSafe()
        }
        //绑定微信回调
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { aee: AuthResult ->
            if (getTaskStage() == StringDecoder.decode("", "")) {
                // When the task stage matches, the auth result is handled with a
                // WalletDialogListener bound to this fragment. In every other stage, the same
                // handler gets no listener.
                WechatLoginHelper.handleAuthResponse(
                    requireActivity() as BaseActivity
                    , aee, WalletDialogListener(this)
                )
            }else{
                WechatLoginHelper.handleAuthResponse(
                    requireActivity() as BaseActivity
                    , aee,
                   null
                )
            }
        }

        // The balance is the coin count divided by the task progress as a float. For example, 1500
        // coins over a progress of 100 shows "15.0". Float division by a progress of 0 yields
        // Infinity, or NaN for 0 coins, rather than throwing.
        lifecycleScope.launchWhenCreated {
            WalletWithdrawManager.coinFlow.collect {
                binding.balanceText.text = (it / TaskManager.getPrefs().getProgress().toFloat()).toString()
            }
        }
        // Sets the text at once so the balance appears before the collector above receives its
        // first value.
        binding.balanceText.text =
            (WalletWithdrawManager.coinFlow.value / TaskManager.getPrefs().getProgress().toFloat()).toString();
        // The withdraw item list is fed from the local database
        lifecycleScope.launchWhenCreated {
            // WalletListCollector receives every emitted item list with a reference to this
            // fragment. launchWhenCreated pauses collection while the lifecycle is below CREATED.
            WithdrawItemDB.itemDao.getAllItems().collect(WalletListCollector(this@NewWalletFragment))
        }
        binding.walletRecycler.adapter = listAdapter
        // toInt truncates the pixel dimension, so 12.7 becomes 12. The same value is passed for
        // both spacing arguments.
        val space = resources.getDimension(R.dimen.wallet_item_spacing).toInt()
        binding.walletRecycler.addItemDecoration(SpacingItemDecoration(2, space, space, false))
        binding.withdrawButton.setOnClickListener {
            val walletManager = WalletWithdrawManager
            // This branch runs only while the login prompt is enabled. It plays a sound and shows
            // an empower dialog whose two callbacks only close it. It then disables the prompt, so
            // later taps reach the item branches.
            if (walletManager.isLoginPrompt()) {
                SoundPlayer.play(R.raw.wechat_empower)
                val empowerDialog = WechatEmpowerDialog()
                empowerDialog.setOnEmpowerClickListener(object : WechatEmpowerDialog.EmpowerListener {
                    override fun onEmpower() {
                        empowerDialog.dismissAllowingStateLoss()
                    }

                    override fun cancel() {
                        empowerDialog.dismissAllowingStateLoss()
                    }
                })
                empowerDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                walletManager.disableLoginPrompt()
            } else if (listAdapter.selectedPosition < listAdapter.items.size) {
                val item = listAdapter.items[listAdapter.selectedPosition]
                // For regular items, withdrawal starts when the balance covers the cash and a flag
                // exists. Otherwise the loading dialog is shown and an ad for slot 2000 is
                // requested with NewWalletFragmentWalletAdLoadCallback.
                if (!item.fakeNovice && !item.novice) {
                    if (walletManager.coinFlow.value >= item.cash && item.flag != null) {
                        startWithdraw()
                    } else {
                        showLoading()
                        AdManager.instance.showAd(2000, adFallOutCallback = NewWalletFragmentWalletAdLoadCallback(this), coroutineScope = lifecycleScope)
                    }
                } else if (walletManager.getAdCount() >= 5) {
                    val userInfo = walletManager.getWalletItem()
                    // Every condition must hold: a wallet item exists, coins reach its coin value,
                    // remain is above 0 (null counts as 0) and canWithDraw is exactly true. For
                    // example, coins 1000, required 800, remain 2 and canWithDraw true leads to
                    // startWithdraw. With remain 0, the lucky draw is shown instead.
                    if (userInfo != null && walletManager.coinFlow.value >= userInfo.coin
                        && (walletManager.getWalletItem()?.remain ?: 0) > 0
                        && walletManager.getWalletItem()?.additional?.canWithDraw == true
                    ) {
                        startWithdraw()
                        return@setOnClickListener
                    }
                    LuckyDrawDialog.show(childFragmentManager, listAdapter.items[listAdapter.selectedPosition])
                } else {
                    showWithdrawDialog()
                }
            }
        }
        // Without the banner state, an interstitial with the reward dialog plays after 1 second.
        // In the banner state, the first stage waits 2 seconds for an interstitial without it, the
        // second stage shows loading and then a reward ad after 1 second, and any other stage
        // shows loading and then an interstitial. If the scope is cancelled during a delay,
        // disableBanner is never reached.
        lifecycleScope.launch {
            if (!WalletWithdrawManager.isBanner()) {
                delay(1000)
                showInterstitialAd(true)
            } else {
                if (getTaskStage() == StringDecoder.decode("", "")) {
                    delay(2000)
                    showInterstitialAd(false)
                } else if (getTaskStage() == StringDecoder.decode("", "")) {
                    loadingDialog.show(
                        requireActivity().supportFragmentManager,
                        StringDecoder.decode("", "")
                    )
                    delay(1000)
                    showRewardAd(true)
                } else {
                    loadingDialog.show(
                        requireActivity().supportFragmentManager,
                        StringDecoder.decode("", "")
                    )
                    delay(1000)
                    showInterstitialAd(true)
                }
                //冷却处理
                WalletWithdrawManager.disableBanner()
            }
        }
        // Any TaskCompletion event seen while at least STARTED redraws the whole list, whatever
        // the event holds.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            TaskCompletion::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: TaskCompletion ->
            lifecycleScope.launch {
                listAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Requires API 26 or later. It returns without action when the manager is null or pinning is
     * unsupported. Otherwise it asks the launcher to pin the WidgetProvider widget, with no extras
     * and no success callback. disableNotify runs right after the request, whether or not the user
     * accepts.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun requestPinWidget() {
        val provider = ComponentName(requireActivity(), WidgetProvider::class.java)
        val supports = appWidgetManager?.isRequestPinAppWidgetSupported?:false
        if (supports) {
            AppWidgetManager.getInstance(requireActivity()).run {
                requestPinAppWidget(provider, null, null)
            }
            WalletWithdrawManager.disableNotify()
        }
    }

    /**
     * Passes false for attachToParent because the dialog base attaches the root view itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWalletNewBinding = FragmentWalletNewBinding.inflate(inflater, container, false)



    /**
     * The withdraw sound plays only while the reward flag is set, and the flag is then cleared so
     * it plays once. The wallet item is passed as JSON. If it is null, the safe call yields null
     * and toString gives the text "null".
     */
    fun showWithdrawDialog() {
        val walletManager = WalletWithdrawManager
        if (walletManager.isReward()) {
            SoundPlayer.play(R.raw.withdraw)
            walletManager.disableReward()
        }
        val dialog = getWithdrawAdProgressDialog()
        dialog.arguments = Bundle().apply {
            putString(StringDecoder.decode("", ""), walletManager.getWalletItem()?.itemToJson().toString())
        }
        dialog.pendingCallback = object : WalletListener {
            // Uses the same eligibility test as the novice branch of the withdraw button. When the
            // test fails, the lucky draw opens in the progress dialog's own child fragment
            // manager.
            override fun onWalletItem(walletItemData: WalletItem?) {
                val userInfo = walletManager.getWalletItem()
                if (userInfo != null && walletManager.coinFlow.value >= userInfo.coin
                    && (walletManager.getWalletItem()?.remain ?: 0) > 0
                    && walletManager.getWalletItem()?.additional?.canWithDraw == true
                ) {
                    startWithdraw()
                    return
                }
                LuckyDrawDialog.show(dialog.childFragmentManager, listAdapter.items[listAdapter.selectedPosition])
            }

        }
        // When the progress dialog closes with fewer than 5 ads watched, an interstitial follows
        // without the reward dialog.
        dialog.dismissCallback = object : ActivityCallback {
            override fun handleActivity(activity: FragmentActivity) {
                walletManager.run {
                    if (this.getAdCount() < 5) {
                        showInterstitialAd(false)
                    }
                }
            }
        }
        dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * Requests slot 1020. On load, it calls showDefaultAd(1020) and shows the ad in adContainer,
     * but only while an activity is still attached. On failure it only closes the loading dialog.
     */
    fun showInterstitialAd(showRewardDialog: Boolean) {
        AdManager.instance.showAd(1020, adFallOutCallback = object : AdLoadCallback{
            override fun onAdLoaded(adContent: AdItem) {
                AdManager.instance.showDefaultAd(1020)
               activity?.run {
                   adContent.show(this, binding.adContainer, NewWalletFragmentAdLoadCallback(this@NewWalletFragment, showRewardDialog))
               }
            }

            override fun onAdFailed() {
                loadingDialog.dismissAllowingStateLoss()
            }
        }, coroutineScope = lifecycleScope)

    }

    /**
     * Requests slot 1022 and shows the result with PromoAdCallback. Unlike showInterstitialAd,
     * this uses requireActivity, which throws IllegalStateException if the fragment has been
     * detached by load time.
     */
    fun showRewardAd(showVideoDialog: Boolean) {
        AdManager.instance.showAd(1022, adFallOutCallback = object : AdLoadCallback{
            override fun onAdLoaded(adContent: AdItem) {
                AdManager.instance.showDefaultAd(1020)
                adContent.show(requireActivity(), binding.adContainer, PromoAdCallback(this@NewWalletFragment, showVideoDialog))
            }

            override fun onAdFailed() {
                loadingDialog.dismissAllowingStateLoss()
            }

        }, coroutineScope = lifecycleScope)

    }

    /**
     * Once the eCPM report exists, it shows a hint and a wait dialog; closing that dialog logs an
     * impression and requests an ad for slot 2000. Without the report, a WeChat empower dialog
     * opens instead, handled by WechatEmpowerCallback.
     */
    fun startWithdraw() {
        EventTracker.trackClick(StringDecoder.decode("", ""))
        if (UserManager.isEcpmReported) {
            showHint(StringDecoder.decode("", ""))
            val callback = object : ActivityCallback {
                override fun handleActivity(activity: FragmentActivity) {
                    EventTracker.trackImpression(StringDecoder.decode("", ""))
                    AdManager.instance.showAd(2000, adFallOutCallback = NewWalletFragmentAdShowCallback(this@NewWalletFragment), coroutineScope = this@NewWalletFragment.lifecycleScope)
                }
            }
            WithdrawWaitDialog().apply {
                dismissCallback = callback
            }.show(childFragmentManager, StringDecoder.decode("", ""))
            AdManager.instance.showDefaultAd(2000)
        } else {
            val empowerDialog = WechatEmpowerDialog()
            empowerDialog.setOnEmpowerClickListener(WechatEmpowerCallback(empowerDialog))
            empowerDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        }

    }

    /**
     * launchWhenResumed holds rpDialogCoroutine until the fragment is resumed and pauses it
     * whenever the fragment drops below that state.
     */
    fun animateCoins(coinNum: Int) {
            lifecycleScope.launchWhenResumed {
                rpDialogCoroutine(coinNum)
            }
    }

    /**
     * The FlagHolder event is posted after super.onDismiss, so listeners see it only once
     * dismissal has been handled.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val event = FlagHolder("")
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .postEvent(FlagHolder::class.java.name, event, 0L)
    }

}
