/*
 * A full-screen dialog tracks how many ads the user has watched toward a withdrawal, showing step
 * over total on a progress bar, an hourly countdown and an embedded ad. setupViews parses the
 * wallet item from the arguments, seeds the view model's progress, step and total flows, and
 * starts two collectors that redraw the bar whenever step or total changes. TaskCompletion bus
 * events refresh step from WalletWithdrawManager. The confirm button either hands the item to
 * pendingCallback once step reaches total, or shows a further ad through AdLoadListener and
 * WithdrawAdCallback. When an hourly window ends with unfinished progress, the countdown calls
 * reduceAdCount and starts a new window.
 */
package com.b.w.mobile.ui.core.wallet

import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import app.bus.BusDispatcher
import app.common.TickTimer
import app.common.ToastUtils
import app.common.setGone
import app.common.setVisible
import screen.ScreenUtils
import app.common.createPulseAnimator
import ads.baidu.error.ApiError
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.task.model.TaskCompletion
import app.firsttask.AdRecord
import app.task.TaskManager
import app.text2.TextReporter
import app.api.response.UsageTracker
import app.util.StringDecoder
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.parseItem
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogDefaultWithdrawAdProgressBinding
import report.ErrorReporter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DefaultWithdrawAdProgressDialog : BaseDialog<DialogDefaultWithdrawAdProgressBinding>() {
    companion object {
        private fun onCloseClicked(com: DefaultWithdrawAdProgressDialog, v: View) {
            com.dismissAllowingStateLoss()
        }

        private fun onConfirmClicked(com: DefaultWithdrawAdProgressDialog, v: View) {
            // When step has reached total, the dialog is dismissed before the item goes to
            // pendingCallback. Otherwise ad 2000 is requested in lifecycleScope, so the request is
            // tied to the dialog's lifecycle.
            if (com.viewModel.step.value >= com.viewModel.total.value) {
                com.dismissAllowingStateLoss()
                com.pendingCallback?.onWalletItem(com.item)
            } else {
                EventTracker.trackDownload(StringDecoder.decode("", ""))
                // notifyActivityClose comes before the ad request, and AdLoadListener and
                // WithdrawAdCallback call notifyActivityAffirm once the ad loads or fails, so the
                // two calls come in pairs.
                com.notifyActivityClose()
                AdManager.instance.showAd(
                    2000,
                    adFallOutCallback = com.AdLoadListener(),
                    coroutineScope = com.lifecycleScope
                )
            }
        }
    }

    override fun getScreenName(): String = StringDecoder.decode("", "")
    override fun getWindowHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getWindowWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getDimAmount(): Float = 0.85f
    /**
     * Stays null until setupViews parses the arguments, and whatever value it holds is what
     * pendingCallback receives.
     */
    var item: WalletItem? = null
    val viewModel: WithdrawAdProgressViewModel by viewModels()
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogDefaultWithdrawAdProgressBinding {
        return DialogDefaultWithdrawAdProgressBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        val jsonData = arguments?.getString(StringDecoder.decode("", ""))
        item = parseItem(jsonData)
        // Falls back to 0 when the item or its coin is null.
        viewModel.progress.value = item?.coin ?: 0
        viewModel.step.value = WalletWithdrawManager.getAdCount()
        // Fixed at 5, the same limit that startHourlyCountdown compares the ad count against.
        viewModel.total.value = 5
        binding.closeButton.setOnClickListener { onCloseClicked(this, it) }
        binding.confirmButton.setOnClickListener { onConfirmClicked(this, it) }
        // repeatOnLifecycle starts collecting again on every resume, so the bar is redrawn from
        // the current step after returning from a full-screen ad.
        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.step.collect(ProgressCollector())
            }
        }
        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.total.collect(TotalCollector())
            }
        }
        // TaskCompletion events are handled on Main.immediate only while the dialog is at least
        // STARTED.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent<TaskCompletion>(
                this, TaskCompletion::class.java.name,
                Lifecycle.State.STARTED, Dispatchers.Main.immediate,
                false
            ) {
                // Step is read again from the manager instead of being incremented, so it always
                // matches the stored ad count.
                viewModel.step.value = WalletWithdrawManager.getAdCount()
                if (viewModel.step.value >= viewModel.total.value) {
                    TextReporter.dispatchText("", "", ToastUtils)
                } else {
                    // The remaining count sits between two decoded strings; for example, total 5
                    // and step 3 give 2.
                    ErrorReporter.report(StringDecoder.decode("", "") + (viewModel.total.value - viewModel.step.value) + StringDecoder.decode("", ""))
                }
            }
        startHourlyCountdown()
        binding.loadingView.setVisible()
        binding.loadingView.createPulseAnimator().start()
        // The embedded ad is requested two seconds after setup, while the loading view pulses.
        lifecycleScope.launch {
            delay(2000)
            loadRewardAd()
        }
    }

    inner class ProgressCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            binding.progressText.text = value.toString()
            // The bar is a percentage: step 2 of total 5 gives 100 × 2 / 5 = 40.
            binding.progressBar.progress = ((100f * value) / viewModel.total.value).toInt()
            // At or past total, totalText is replaced and completeView is hidden.
            if (value >= viewModel.total.value) {
                binding.totalText.text = StringDecoder.decode("", "")
                binding.completeView.setGone()
            }
        }
    }

    inner class TotalCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // The bar is recomputed here with the current step because either flow may change
            // first.
            binding.slashText.text = "/$value"
            binding.progressBar.progress = ((100f * viewModel.step.value) / value).toInt()
        }
    }

    fun startHourlyCountdown() {
        lifecycleScope.launch {
            // If more than an hour has passed since the stored timestamp, a new window starts now;
            // otherwise the existing window keeps running.
            if (WalletWithdrawManager.getLastTimestamp() + 60 * 60 * 1000 < UsageTracker.elapsedMillis) {
                WalletWithdrawManager.setLastTimestamp(UsageTracker.elapsedMillis)
            }
            // Gives the seconds left in the window; a timestamp set ten minutes ago gives
            // (3,600,000 − 600,000) / 1000 = 3000.
            val duration = (WalletWithdrawManager.getLastTimestamp() + 60 * 60 * 1000 - UsageTracker.elapsedMillis) / 1000
            TickTimer.launchCountdown(duration.toInt(),
                lifecycleScope,
                {
                    binding.hourText.text = UsageTracker.formatDuration(it) + StringDecoder.decode("", "")
                },
                onFinish = {
                    lifecycleScope.launch {
                        // After one second the elapsed check uses <=, so exactly one hour counts
                        // as finished.
                        delay(1000)
                        // Once the hourly window has passed, reset unfinished progress and start a new window.
                        if (WalletWithdrawManager.getLastTimestamp() + 60 * 60 * 1000 <= UsageTracker.elapsedMillis) {
                            // Only fewer than 5 recorded ads trigger reduceAdCount and reset the
                            // bar to step/5; a completed count is kept.
                            if (WalletWithdrawManager.getAdCount() < 5) {
                                WalletWithdrawManager.reduceAdCount()
                                binding.progressBar.progress = 0
                                binding.progressText.text = WalletWithdrawManager.getAdCount().toString()
                                binding.slashText.text = "/5"
                            }
                            // Starts the new window and calls this method again, so one countdown
                            // runs per hour for as long as the dialog's scope lives.
                            WalletWithdrawManager.setLastTimestamp(UsageTracker.elapsedMillis)
                            startHourlyCountdown()
                        }
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from a full-screen ad resumes the dialog, so notifyActivityAffirm also runs on
        // that path.
        notifyActivityAffirm()
    }

    fun loadRewardAd() {
        // Requests ad 1040 at the withdraw_ad size; once it loads, the container is resized to the
        // display dimensions before the ad is shown in it.
        AdManager.instance.showAd(1040, resources.getDimension(R.dimen.withdraw_ad_width).toInt(), resources.getDimension(R.dimen.withdraw_ad_height).toInt(), object : AdLoadCallback {
            override fun onAdLoaded(flyweight: AdItem) {
                binding.adContainer.setVisible()
                binding.adContainer.layoutParams = binding.adContainer.layoutParams.apply { width = resources.getDimension(R.dimen.withdraw_ad_display_width).toInt(); height = resources.getDimension(R.dimen.withdraw_ad_display_height).toInt() }
                flyweight.show(requireActivity(), binding.adContainer, AdFailListener())
            }

            override fun onAdFailed() {
            }
        }, lifecycleScope)
    }

    /**
     * Listens to the embedded ad and hides its container when the ad fails or reports, so no empty
     * space is left.
     */
    inner class AdFailListener : AdEventListener {
        override fun onAdShown() {
        }

        override fun onAdFailed(e: ApiError) {
            binding.adContainer.setGone()
        }

        override fun onAdReported(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String,
        ) {
            ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
            binding.adContainer.setGone()
        }

        override fun onAdClicked() {
        }
    }

    inner class AdLoadListener : AdLoadCallback {
        override fun onAdLoaded(flyweight: AdItem) {
            // If the dialog is no longer attached to an activity, the loaded ad is not shown and
            // notifyActivityAffirm is skipped.
            activity?.let { activity ->
                notifyActivityAffirm()
                // The full-screen ad is shown in adRoot, with WithdrawAdCallback receiving its
                // events.
                flyweight.show(activity, binding.adRoot, WithdrawAdCallback(activity))
            }
        }

        override fun onAdFailed() {
            notifyActivityAffirm()
            // A failed load reverses the earlier notifyActivityClose and shows a toast through
            // TextReporter.
            TextReporter.dispatchText("", "", ToastUtils)
        }
    }

    inner class WithdrawAdCallback(private val activity: FragmentActivity) : AdEventListener {
        override fun onAdShown() {
        }

        override fun onAdFailed(e: ApiError) {
            notifyActivityAffirm()
            TextReporter.dispatchText("", "", ToastUtils)
        }

        override fun onAdReported(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String,
        ) {
            ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
            // A reported view shows a hint, records an AdRecord with TaskManager and sends a
            // PolicyStub event on the application-scoped bus.
            showHint(StringDecoder.decode("", ""))
            TaskManager.report(StringDecoder.decode("", ""),
                AdRecord(uuid, slotId, platformId, adId, price, adActivityTime))
            BusDispatcher.sendBusEvent("", "", PolicyStub::class.java.name, ApplicationScopeViewModelProvider.getViewModel(
                FlowBusCore::class.java), PolicyStub::class.java.name, PolicyStub(), 0L)
        }

        override fun onAdClicked() {
            // A click shows a default ad of slot 1040, sized to the screen width and the
            // withdraw_banner_height dimension.
            AdManager.instance.showDefaultAd(1040, ScreenUtils.getScreenWidth(activity), resources.getDimension(R.dimen.withdraw_banner_height).toInt())
        }
    }

}
