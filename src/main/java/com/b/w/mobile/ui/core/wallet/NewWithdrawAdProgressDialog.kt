/*
 * Shows a full-screen dialog that tracks how many ads the user has watched toward a withdrawal,
 * against a target of five. setupViews seeds the view model's step and total flows, and two
 * collectors bound to the lifecycle redraw the counter and progress bar whenever either flow
 * changes. A bus subscription to TaskCompletion re-reads the ad count and shows a toast. An
 * hour-long countdown restarts itself each time it ends and lowers an unfinished count when a
 * window expires. The action button either hands the parsed WalletItem to pendingCallback once the
 * target is met, or shows an ad and reports its details to TaskManager and the bus.
 */
package com.b.w.mobile.ui.core.wallet

import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import ads.baidu.error.ApiError
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.analytics.EventTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogNewWithdrawAdProgressBinding
import app.common.TickTimer
import app.common.ToastUtils
import app.common.setGone as hide
import app.common.setVisible as show
import statusbar.StatusBarHelper
import app.bus.BusDispatcher
import app.firsttask.AdRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.api.response.UsageTracker
import app.util.StringDecoder
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.parseItem

class NewWithdrawAdProgressDialog : BaseDialog<DialogNewWithdrawAdProgressBinding>() {

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0.85f

    /**
     * Holds progress, step and total as flows with a current value; step is the number of ads
     * watched and total is the target.
     */
    val viewModel by viewModels<WithdrawAdProgressViewModel>()

    /**
     * Parsed from the dialog arguments in setupViews; it can stay null and is passed unchanged to
     * pendingCallback.
     */
    var progressData: WalletItem? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNewWithdrawAdProgressBinding {
        return DialogNewWithdrawAdProgressBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        notifyActivityAffirm()
    }

    override fun setupViews() {
        val showTemp = arguments?.getString(StringDecoder.decode("", ""))
        progressData = parseItem(showTemp)
        // Coin amount of the parsed item, or 0 when nothing was parsed.
        viewModel.progress.value = progressData?.coin ?: 0
        viewModel.step.value = WalletWithdrawManager.getAdCount()
        // The target is fixed at 5, matching the literal 5 checks in startHourTimer.
        viewModel.total.value = 5

        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
        binding.actionButton.setOnClickListener {
            onActionClick(it)
        }
        // Collects only while resumed and restarts on each resume. The bar percent comes from step
        // over total: a step of 3 with a total of 5 gives 3*100/5 = 60.
        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.step.collect { state ->
                    binding.progressText.text = state.toString()
                    binding.progressBar.progress = (state * 100f / viewModel.total.value.toFloat()).toInt()
                    // Once the target is reached, the total label is swapped and the hint hidden;
                    // no branch here restores them.
                    if (state >= viewModel.total.value) {
                        binding.totalText.text = StringDecoder.decode("", "")
                        binding.hintView.hide()
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Recomputes the bar from the current step when total changes, so both collectors
                // draw the same percent.
                viewModel.total.collect { state ->
                    binding.slashText.text = "/" + state
                    binding.progressBar.progress = (viewModel.step.value.toFloat() * 100f / state).toInt()
                }
            }
        }

        val core = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
        val name = TaskCompletion::class.java.name
        // Runs on the main thread while at least STARTED. Each TaskCompletion re-reads the stored
        // ad count instead of incrementing, so step mirrors WalletWithdrawManager. For example, a
        // count of 2 of 5 shows a toast carrying 3.
        core.observeEvent(this, name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { _: TaskCompletion ->
            viewModel.step.value = WalletWithdrawManager.getAdCount()
            if (viewModel.step.value >= viewModel.total.value) {
                ToastUtils.showMessage(StringDecoder.decode("", ""))
            } else {
                val temp = StringDecoder.decode("", "") + (viewModel.total.value - viewModel.step.value) + StringDecoder.decode("", "")
                ToastUtils.showMessage(temp)
            }
        }
        startHourTimer()
        binding.progressAnimation.show()
        binding.progressAnimation.playAnimation()
    }

    fun startHourTimer() {
        lifecycleScope.launch {
            val manager = WalletWithdrawManager
            // Start a new hourly window once the previous one has run out
            if (manager.getLastTimestamp() + 3600000L < UsageTracker.elapsedMillis) {
                manager.setLastTimestamp(UsageTracker.elapsedMillis)
            }
            // Whole seconds left in the current window: if the window began 1,200,000 ms ago,
            // (3,600,000 - 1,200,000) / 1000 = 2400.
            val boundingTime = (manager.getLastTimestamp() + 3600000L - UsageTracker.elapsedMillis) / 1000
            // Updates balanceFlow on each tick with the formatted remaining time; the trailing
            // lambda runs when the countdown ends.
            TickTimer.launchCountdown(boundingTime.toInt(), lifecycleScope, { seconds ->
                binding.balanceFlow.text = UsageTracker.formatDuration(seconds) + StringDecoder.decode("", "")
            }) {
                lifecycleScope.launch {
                    // The division above drops up to 999 ms, so the countdown can end just before
                    // the window does; the one-second wait lets the <= test below pass.
                    delay(1000)
                    if (manager.getLastTimestamp() + 3600000L <= UsageTracker.elapsedMillis) {
                        // Lowers only an unfinished count, so a count of 5 or more is kept. The
                        // bar and labels are reset directly, not through the view model flows.
                        if (manager.getAdCount() < 5) {
                            manager.reduceAdCount()
                            binding.progressBar.progress = 0
                            binding.progressText.text = manager.getAdCount().toString()
                            binding.slashText.text = "/5"
                        }
                        manager.setLastTimestamp(UsageTracker.elapsedMillis)
                        // Opens the next hour window; each run is launched in lifecycleScope, so
                        // the chain ends with the dialog.
                        startHourTimer()
                    }
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onActionClick(view: View) {
        // When the target is met, the dialog dismisses and hands progressData to pendingCallback,
        // which may be null.
        if (viewModel.step.value >= viewModel.total.value) {
            dismissAllowingStateLoss()
            pendingCallback?.onWalletItem(progressData)
        } else {
            EventTracker.trackDownload(StringDecoder.decode("", ""))

            notifyActivityClose()
            // Requests an ad with its coroutine tied to lifecycleScope; the callback either shows
            // the loaded ad or falls back to a toast.
            AdManager.instance.showAd(2000, adFallOutCallback = object : AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdItem) {
                    // Nothing is shown if the dialog is no longer attached to an activity.
                    this@NewWithdrawAdProgressDialog.activity?.let { activity ->
                        notifyActivityAffirm()
                        adFlyweight.show(activity, binding.adLayout, object : AdEventListener {
                            override fun onAdShown() {
                            }

                            override fun onAdClicked() {
                                // A click asks AdManager for a default ad positioned from the
                                // status bar height and banner_top_offset.
                                AdManager.instance.showDefaultAd(1040, StatusBarHelper.getStatusBarHeight(activity), resources.getDimension(R.dimen.banner_top_offset).toInt())
                            }

                            override fun onAdFailed(adError: ApiError) {
                                notifyActivityAffirm()
                                ToastUtils.showMessage(StringDecoder.decode("", ""))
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

                                // A reported ad shows a hint, records its ids, price and time
                                // through TaskManager, and posts a PolicyStub event on the
                                // application-scoped bus.
                                showHint(StringDecoder.decode("", ""))
                                TaskManager.report(StringDecoder.decode("", ""), AdRecord(uuid, slotId, platformId, adId, price, adActivityTime))

                                val event = PolicyStub()
                                val core = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                                val name = PolicyStub::class.java.name
                                BusDispatcher.sendBusEvent("", "", name, core, name, event, 0L)
                            }
                        })
                    }
                }

                override fun onAdFailed() {
                    // A load failure calls notifyActivityAffirm, as onResume does, before showing
                    // the toast.
                    notifyActivityAffirm()
                    ToastUtils.showMessage(StringDecoder.decode("", ""))
                }
            }, coroutineScope = lifecycleScope)
        }
    }
}
