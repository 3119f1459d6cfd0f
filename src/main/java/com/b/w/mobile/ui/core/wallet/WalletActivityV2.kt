/*
 * Runs the wallet screen: the balance, a list of withdraw items, and the refresh and withdraw
 * buttons that drive reward-video ads and withdrawals. initView wires every view, starts flow
 * collectors and the looping animations, and routes withdraw clicks to an ad-progress dialog, a
 * lucky draw, an ad, or startWithdraw. startWithdraw needs UserManager.isEcpmReported and
 * otherwise starts WeChat login; it shows a wait dialog whose dismiss callback loads an ad, and
 * the reported ad triggers prePay for the selected item. The nested listeners share state through
 * the activity: adapter.selectedPosition, viewBinding, pulseAnimator and the loading dialogs.
 * TaskManager's zero time links the refresh reward to the refresh button's state, and the
 * animators list is cancelled in onDestroy.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdManager
import app.analytics.EventTracker
import app.activitytracking.ActivityCallback
import app.common.ToastUtils
import app.common.startOfHour
import app.login.LoginCallback
import app.login.UserManager
import app.text2.TextReporter
import statusbar.StatusBarHelper
import app.util.StringDecoder
import app.task.TaskManager
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper
import app.wallet.withdraw.FlagHolder
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawListener
import app.wallet.withdraw.itemToJson
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.SpacingItemDecoration
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogWalletV2Binding
import com.b.w.mobile.ui.core.dialog.luckydraw.LuckyDrawDialog
import com.b.w.mobile.ui.core.getWithdrawAdProgressDialog
import com.b.w.mobile.ui.core.web.WebActivity
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import ad.loader.AdLoadCallback
import ads.baidu.error.ApiError
import ads.view.ShowDialogHelper
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.api.response.UsageTracker
import app.common.roundDouble
import app.task.model.TaskCompletion
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawItemCallback
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import com.google.android.material.tabs.TabLayout

/**
 * Acts as the WithdrawListener that repaints the withdraw button, and as the LoginCallback that
 * WechatLoginHelper gets for auth responses.
 */
class WalletActivityV2 : BaseActivity(), WithdrawListener, LoginCallback {

    val adapter by lazy { WalletV2ListAdapter(this, this) }

    override val viewModel by viewModels<WalletV2ViewModel>()

    override val viewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DialogWalletV2Binding.inflate(layoutInflater) }

    /**
     * Kept as a field, not a local in initView, so that RewardVideoCallback can end it after the
     * reward. It pulses refreshButton from 1 to 1.1 and back over 1300 ms and restarts forever.
     * viewBinding is only read inside the update listener, so building this animator at
     * construction does not inflate the layout early.
     */
    val pulseAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
        duration = 1300
        interpolator = BounceInterpolator()
        addUpdateListener {
            val scale = it.animatedValue as Float
            viewBinding.refreshButton.scaleX = scale
            viewBinding.refreshButton.scaleY = scale
        }
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
    }

    /**
     * Gathers the four looping animators so onDestroy can cancel them all. Cancelling stops update
     * listeners from touching views after the screen is gone.
     */
    private val animators = mutableListOf<Animator>()

    override fun getPageName(): String {
        return StringDecoder.decode("", "")
    }

    /**
     * Both login outcomes close the loading dialog; a failure also shows a toast.
     */
    override fun onSuccess() {
        dismissLoadingDialog()
    }

    override fun onFailure() {
        dismissLoadingDialog()
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onCancel() {
    }

    override fun initView() {
        StatusBarHelper.setStatusBarColor(this, -1, 255, true)
        // Removes window dimming and stretches the window to fill the screen.
        window.setDimAmount(0.0f)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val layoutParams = viewBinding.toolbar.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the toolbar down by the status bar height so it is not drawn under the status
        // bar.
        layoutParams.setMargins(0, StatusBarHelper.getStatusBarHeight(this), 0, 0)
        viewBinding.toolbar.setTitle(R.string.wallet_title)
        viewBinding.toolbar.invalidate()
        viewBinding.recordButton.setOnClickListener {
            EventTracker.trackClick(StringDecoder.decode("", ""))
            startActivity(Intent(this, WithdrawRecordActivity::class.java))
        }
        viewBinding.ruleButton.setOnClickListener {
            WebActivity.launch(this, StringDecoder.decode("", ""))
        }
        // launchWhenResumed suspends collection while the activity is not resumed, so the item
        // flow only reaches the collector in the foreground.
        lifecycleScope.launchWhenResumed {
            viewModel.items.collect(TickerTextCollector(this@WalletActivityV2))
        }
        val core = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
        // Auth results posted on the application-wide bus are handed to WechatLoginHelper with
        // this activity as the LoginCallback. This is how the login started in startWithdraw
        // reports back.
        core.observeEvent(this, AuthResult::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) { event: AuthResult ->
            WechatLoginHelper.handleAuthResponse(this, event, this)
        }
        lifecycleScope.launchWhenCreated {
            WalletWithdrawManager.balanceFlow.collect(CountAnimationCollector(this@WalletActivityV2))
        }
        // Sets a first value straight from the current balance, divided by the prefs progress; for
        // example, a balance of 1500 with progress 100 shows "15.0". The balance collector above
        // then takes over updates.
        viewBinding.balanceText.text = (WalletWithdrawManager.balanceFlow.value.toFloat() / TaskManager.getPrefs().getProgress()).toString()
        // Feeds every emission of the stored withdraw items into the sorting collector, for as
        // long as the activity is at least created.
        lifecycleScope.launchWhenCreated {
            WithdrawItemDB.itemDao.getAllItems().collect(WalletActivityV2SortedItemsCollector(this@WalletActivityV2))
        }
        viewBinding.recyclerView.adapter = adapter
        val spacing = resources.getDimension(R.dimen.wallet_item_spacing).toInt()
        viewBinding.recyclerView.addItemDecoration(SpacingItemDecoration(3, spacing, spacing, false))

        // Shows the loading dialog first; AdShowListener later closes it through
        // dismissAdLoadingDialog, on load or on failure.
        viewBinding.refreshButton.setOnClickListener {
            showLoadingDialog()
            AdManager.instance.showAd(2000, adFallOutCallback = AdShowListener(this), coroutineScope = lifecycleScope)
        }

        // Shrinks the withdraw button to 0.9 and back every 350 ms, looping forever.
        val fadeAnimator = ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                viewBinding.withdrawButton.scaleX = scale
                viewBinding.withdrawButton.scaleY = scale
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
        }
        fadeAnimator.start()
        // Scales fadeView down to zero and back up every 350 ms.
        val fadeAnim2 = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                viewBinding.fadeView.scaleX = scale
                viewBinding.fadeView.scaleY = scale
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
        }
        fadeAnim2.start()
        // Given a single value, ValueAnimator treats it as the end value. It moves the ticker
        // diagonally toward 50 px on both axes, then reverses.
        val shineAnimator = ValueAnimator.ofFloat(50f).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                viewBinding.ticker.translationX = scale
                viewBinding.ticker.translationY = scale
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
        }
        shineAnimator.start()
        animators += listOf(pulseAnimator, fadeAnimator, fadeAnim2, shineAnimator)
        // The stored time equal to one day past the current start time disables the refresh button
        if (TaskManager.getZeroTime() == startOfHour(UsageTracker.elapsedMillis) + 86400000) {
            viewBinding.refreshButton.setImageResource(R.drawable.ic_refresh_disabled)
            viewBinding.refreshButton.isEnabled = false
            pulseAnimator.end()
        } else {
            viewBinding.refreshButton.setImageResource(R.drawable.ic_refresh)
            viewBinding.refreshButton.isEnabled = true
            pulseAnimator.start()
        }
        // Reads adapter.items at selectedPosition with no bounds check, so an empty list makes
        // this lookup throw. The branches are: novice items go to the ad-progress dialog, a direct
        // withdraw, or the lucky draw; other items withdraw if affordable, or else show an ad.
        viewBinding.withdrawButton.setOnClickListener {
            val item = adapter.items[adapter.selectedPosition]
            if (item.fakeNovice || item.novice) {
                val taskCount = WalletWithdrawManager.getAdCount()
                // Below five counted ads, the progress dialog is shown instead. With 4 the dialog
                // opens; at 5 or more the coin, remain and canWithDraw checks decide.
                if (taskCount < 5) {
                    val dialog = getWithdrawAdProgressDialog()
                    val bundle = Bundle()
                    // If getWalletItem() returns null, the safe call yields null and Kotlin's
                    // toString on null puts the text "null" into the bundle.
                    bundle.putString(
                        StringDecoder.decode("", ""),
                        WalletWithdrawManager.getWalletItem()?.itemToJson().toString()
                    )
                    dialog.arguments = bundle
                    dialog.pendingCallback = WalletItemClickListener(this)
                    val manager = supportFragmentManager
                    ShowDialogHelper.showDialog("", "", manager, "", "", dialog, manager)
                } else if (WalletWithdrawManager.getWalletItem()?.let { WalletWithdrawManager.coinFlow.value >= it.coin } == true
                    && (WalletWithdrawManager.getWalletItem()?.remain ?: 0) > 0
                    && WalletWithdrawManager.getWalletItem()?.additional?.canWithDraw == true
                ) {
                    // Enough progress with a completed reward skips the lucky draw
                    startWithdraw()
                } else {
                    // Any novice item that fails one of the three checks opens the lucky draw for
                    // the selected item.
                    LuckyDrawDialog.show(supportFragmentManager, adapter.items[adapter.selectedPosition])
                }
            } else if (WalletWithdrawManager.balanceFlow.value.toInt() >= item.cash && item.flag != null) {
                startWithdraw()
            } else {
                // If the item cannot be afforded, an ad is loaded with AdReadyListener instead.
                showLoadingDialog()
                AdManager.instance.showAd(2000, adFallOutCallback = AdReadyListener(this), coroutineScope = lifecycleScope)
            }
        }
    }

    fun getLayoutId(): Int {
        return -1
    }

    /**
     * Called with the current item. The enabled image needs both the truncated balance to reach
     * cash and a non-null flag. notifyDataSetChanged then redraws every row.
     */
    override fun onWithdrawItem(withdrawItemData: WithdrawItem) {
        if (WalletWithdrawManager.balanceFlow.value.toInt() >= withdrawItemData.cash && withdrawItemData.flag != null) {
            viewBinding.withdrawButton.setImageResource(R.drawable.ic_withdraw_enabled)
        } else {
            viewBinding.withdrawButton.setImageResource(R.drawable.ic_withdraw_disabled)
        }
        adapter.notifyDataSetChanged()
    }

    fun onWithdrawReset() {
    }

    fun startWithdraw() {
        // When isEcpmReported is false, no withdrawal starts; WeChat login begins and its result
        // comes back through the bus observer set up in initView.
        if (UserManager.isEcpmReported) {
            showLoadingDialog(StringDecoder.decode("", ""))
            // The withdraw ad is requested only when WithdrawWaitDialog calls its dismissCallback.
            // It runs on the activity's lifecycleScope.
            val a = object: ActivityCallback {
                override fun handleActivity(activity: FragmentActivity) {
                    AdManager.instance.showAd(2000, adFallOutCallback = WithdrawAdShowListener(this@WalletActivityV2), coroutineScope = lifecycleScope)
                }
            }
            val dialog = WithdrawWaitDialog()
            dialog.dismissCallback = a
            dialog.show(this.supportFragmentManager, StringDecoder.decode("", ""))
            // Requested right away, separate from the withdraw ad loaded after the wait dialog.
            AdManager.instance.showDefaultAd(2000)
        } else {
            WechatLoginHelper.startWechatLogin(this)
        }
    }

    /**
     * super is never called, so the back button does not close the activity; it only shows
     * Reward5RpDialog with a true flag in its arguments.
     */
    override fun onBackPressed() {
        val dialog = Reward5RpDialog()
        val bundle = Bundle()
        bundle.putBoolean(StringDecoder.decode("", ""), true)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    override fun onDestroy() {
        super.onDestroy()
        animators.forEach { it.cancel() }
        // After the animators are cancelled, a FlagHolder with an empty value is posted on the bus
        // with no delay.
        val event = FlagHolder("")
        val core = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
        core.postEvent(FlagHolder::class.java.name, event, 0L)
    }

    override fun onResume() {
        super.onResume()
    }

    // Loads the reward video and shows it inside the page container
    class AdShowListener(private val activity: WalletActivityV2) : AdLoadCallback {

        // Once the reward is reported, the button is disabled and the completion dialog is shown
        class RewardVideoCallback(private val activity: WalletActivityV2) : AdEventListener {

            override fun onAdShown() {}
            override fun onAdClicked() {}

            /**
             * Only a toast is shown here, because onAdLoaded already closed the loading dialog
             * before the ad was displayed.
             */
            override fun onAdFailed(adError: ApiError) {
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
                ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)

                activity.dismissAdLoadingDialog()
                // Writing this value is what makes the check in initView disable the refresh
                // button on later setups. The three lines below apply the same disabled state at
                // once.
                TaskManager.setZeroTime(startOfHour(UsageTracker.elapsedMillis) + 86400000L)

                activity.viewBinding.refreshButton.setImageResource(R.drawable.wallet_reward_claimed)
                activity.viewBinding.refreshButton.isEnabled = false
                activity.pulseAnimator.end()

                // CompleteDialogLauncher gets both the dialog and the activity, and runs when this
                // dialog is dismissed.
                val reward5CompleteDialog = Reward5CompleteDialog()

                reward5CompleteDialog.dismissCallback = CompleteDialogLauncher(reward5CompleteDialog, activity)
                reward5CompleteDialog.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
            }
        }

        /**
         * The ad is shown inside the page's container view, with RewardVideoCallback receiving its
         * events.
         */
        override fun onAdLoaded(adItem: AdItem) {
            activity.dismissAdLoadingDialog()

            adItem.show(
                activity,
                activity.viewBinding.container,
                RewardVideoCallback(activity)
            )
        }

        override fun onAdFailed() {
            TextReporter.dispatchText("", "", ToastUtils)
            activity.dismissAdLoadingDialog()
        }
    }

    // Withdraw flow: the selected item is withdrawn after the reward video is reported
    class WithdrawAdShowListener(
        private val activity: WalletActivityV2
    ) : AdLoadCallback {

        class WithdrawRewardCallback(private val activity: WalletActivityV2) : AdEventListener {

            /**
             * Every result path closes the loading dialog that startWithdraw opened.
             */
            class WithdrawResultCallback(private val activity: WalletActivityV2) : WithdrawItemCallback {
                override fun onWithdrawItem(errorCode: WithdrawErrorCode, item: WithdrawItem) {
                    if (errorCode == WithdrawErrorCode.SUCCESS) {
                        activity.dismissLoadingDialog()
                        // The success amount is cash divided by the prefs progress, rounded to two
                        // decimals for display.
                        val dialog = getWithdrawSuccessDialog(
                            (item.cash / TaskManager.getPrefs().getProgress()).toDouble().roundDouble(2).toString()
                        )
                        ShowDialogHelper.showDialog(
                            "", "",
                            activity.supportFragmentManager,
                            "", "", dialog, activity.supportFragmentManager
                        )
                        // Checks whichever item is selected when the result arrives. For a
                        // fake-novice item it lowers the ad count and posts a TaskCompletion on
                        // the bus.
                        if (activity.adapter.items[activity.adapter.selectedPosition].fakeNovice) {
                            WalletWithdrawManager.reduceAdCount()
                            val task = TaskCompletion("", 0)
                            ApplicationScopeViewModelProvider.getViewModel(
                                FlowBusCore::class.java
                            )
                                .postEvent(
                                    TaskCompletion::class.java.name,
                                    task,
                                    0L
                                )
                        }
                    } else {
                        activity.dismissLoadingDialog()
                        TextReporter.dispatchText("", "", ToastUtils)
                    }
                }
            }

            override fun onAdShown() {}
            override fun onAdClicked() {}

            override fun onAdFailed(adError: ApiError) {
                activity.dismissLoadingDialog()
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
                ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)

                // Only the upper bound is checked. If the selection points past the list, the
                // withdrawal is skipped with a toast, rather than calling prePay.
                if (activity.adapter.selectedPosition < activity.adapter.items.size) {
                    WalletWithdrawManager.prePay(
                        activity.adapter.items[activity.adapter.selectedPosition],
                        WithdrawResultCallback(activity)
                    )
                } else {
                    activity.dismissLoadingDialog()
                    TextReporter.dispatchText("", "", ToastUtils)
                }
            }
        }

        /**
         * Unlike AdShowListener, the loading dialog stays open while the ad plays; it is closed
         * only by the result or by a failure callback.
         */
        override fun onAdLoaded(adItem: AdItem) {
            adItem.show(
                activity,
                activity.viewBinding.container,
                WithdrawRewardCallback(activity)
            )
        }

        /**
         * A failed load closes the loading dialog from startWithdraw and shows a toast.
         */
        override fun onAdFailed() {
            activity.dismissLoadingDialog()
            TextReporter.dispatchText("", "", ToastUtils)
        }
    }
}
