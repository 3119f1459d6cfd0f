/*
 * Shows a full-screen dialog that counts watched ads toward a target of five and, once the count
 * reaches it, passes the parsed wallet item to a callback when the reward button is tapped.
 * Tapping the button earlier shows a loading dialog and requests an ad through AdManager. Clicking
 * that ad attaches a floating overlay with a 30-second progress animation to the current
 * activity's window. A verified reward then completes the overlay and starts loadRewardAd. The
 * view model's step and total values drive the count text, progress bar and sounds, and a
 * TaskCompletion event on the application-wide bus re-reads the step from WalletWithdrawManager.
 */
package com.b.w.mobile.ui.core.wallet

import sound.SoundPlayer
import screen.ScreenUtils
import report.ErrorReporter
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import android.animation.ValueAnimator
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.activitytracking.ActivityTracker
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.RewardVerifyAware
import app.ads.RewardVerifyCallback
import app.analytics.EventTracker
import app.animation.ViewAnimations
import app.common.ToastUtils
import app.common.setVisible
import app.common.createPulseAnimator
import app.environment.ConsentState
import app.firsttask.AdRecord
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.util.StringDecoder
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.parseItem
import ads.baidu.error.ApiError
import reflect.marker.AdReportClient
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogCWithdrawAdProgressBinding
import com.b.w.mobile.ui.core.databinding.LayoutNoviceGTipsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CWithdrawAdProgressDialog : BaseDialog<DialogCWithdrawAdProgressBinding>() {

    /**
     * Parsed from the fragment arguments in setupViews; when parsing gives null, progress falls
     * back to 0 and the completion callback receives null.
     */
    private var adConfig: WalletItem? = null
    private val viewModel: WithdrawAdProgressViewModel by viewModels()

    /**
     * Created once and reused for every ad request; both the load and the failure paths dismiss
     * it.
     */
    private val fallbackDialog by lazy {
        LoadingDialogFactory()
    }

    /**
     * One shared animator counting 0 to 100: attachToWindow configures and starts it, and the
     * reward-verified callback cancels it. Because it is reused, each attachToWindow call adds
     * another update listener to the same instance.
     */
    private val progressAnimator: ValueAnimator by lazy { ValueAnimator.ofInt(0, 100) }

    /**
     * Set only once attachToWindow has inflated the overlay; the reward-verified callback checks
     * it before finishing the overlay and requesting the next ad.
     */
    private var tipsBinding: LayoutNoviceGTipsBinding? = null

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogCWithdrawAdProgressBinding {
        return DialogCWithdrawAdProgressBinding.inflate(inflater, container, false)
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun getDimAmount(): Float {
        return 0.85f
    }

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open override fun setupViews() {

        ViewAnimations.createButtonPress(binding.rewardLayout).start()

        // The result feeds both the progress value below and the argument later passed to
        // pendingCallback.
        adConfig = parseItem(arguments?.getString(StringDecoder.decode("", "")))

        viewModel.progress.value = adConfig?.coin ?: 0
        // The step count comes from WalletWithdrawManager, not from this dialog, so it survives
        // the dialog being closed and reopened.
        viewModel.step.value = WalletWithdrawManager.getAdCount()
        // The target is fixed at 5. With getAdCount returning 3, the bar shows 60 and a tap still
        // requests an ad.
        viewModel.total.value = 5

        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }

        binding.rewardLayout.setOnClickListener {
            // At or above the target, the dialog is dismissed before adConfig is handed on; below
            // it, an ad is requested.
            if (viewModel.step.value >= viewModel.total.value) {
                dismissAllowingStateLoss()
                pendingCallback?.onWalletItem(adConfig)
            } else {
                EventTracker.trackDownload(StringDecoder.decode("", ""))
                fallbackDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                AdManager.instance.showAd(2000, adFallOutCallback = object : AdLoadCallback {
                    override fun onAdLoaded(ad: AdItem) {
                        fallbackDialog.dismissAllowingStateLoss()
                        // Only ads implementing RewardVerifyAware get the verification hook; other
                        // ads are shown without it.
                        if (ad is RewardVerifyAware) {
                            ad.setRewardVerifyCallback(object : RewardVerifyCallback {
                                override fun onRewardVerified() {
                                    // If the overlay was never attached, a verified reward does
                                    // nothing here: the overlay is not completed and no follow-up
                                    // ad is requested.
                                    if (tipsBinding != null) {
                                        progressAnimator.cancel()
                                        tipsBinding?.progressView?.setProgress(100)
                                        loadRewardAd()
                                    }
                                }
                            })
                        }
                        // If the fragment is already detached when the ad loads, the ad is not
                        // shown.
                        activity?.let { activity ->
                            notifyActivityAffirm()
                            ad.show(activity, binding.root, object : AdEventListener {
                                override fun onAdClicked() {
                                    // A click requests another ad sized to the screen width and a
                                    // dimension resource, tracks an impression, and then attaches
                                    // the overlay.
                                    AdManager.instance.showDefaultAd(
                                        1040,
                                        ScreenUtils.getScreenWidth(activity),
                                        resources.getDimension(R.dimen.EiiEi1444ii).toInt()
                                    )

                                    EventTracker.trackImpression(getScreenName() + StringDecoder.decode("", ""))

                                    // Uses whichever activity ActivityTracker reports as current,
                                    // which may not be this dialog's host.
                                    ActivityTracker.instance.currentActivity?.let { current ->
                                        attachToWindow(current)
                                    }
                                }

                                override fun onAdFailed(error: ApiError) {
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
                                    // On report, shows a hint, records the ad details through
                                    // TaskManager as an AdRecord, and posts a PolicyStub on the
                                    // application bus with no delay.
                                    showHint(StringDecoder.decode("", ""))
                                    TaskManager.report(
                                        StringDecoder.decode("", ""),
                                        AdRecord(
                                            uuid,
                                            slotId,
                                            platformId,
                                            adId,
                                            price,
                                            adActivityTime
                                        )
                                    )
                                    val event = PolicyStub()
                                    ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                                        .postEvent(PolicyStub::class.java.name, event, 0L)
                                }

                                override fun onAdShown() {}
                            })
                        }
                    }

                    // On load failure, shows a toast and removes the loading dialog so the button
                    // can be tapped again.
                    override fun onAdFailed() {
                        notifyActivityAffirm()
                        ToastUtils.showMessage(StringDecoder.decode("", ""))
                        fallbackDialog.dismissAllowingStateLoss()
                    }
                }, coroutineScope = lifecycleScope)
            }
        }

        // Updates the UI only while the dialog is resumed.
        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.step.collect { step ->
                    binding.countText.text = step.toString()
                    // Example: step 2 of total 5 gives 2 * 100f / 5 = 40.0, so the bar shows 40.
                    binding.progressBar.progress = (step * 100f / viewModel.total.value).toInt()
                    // Steps 1 to 4 each play their own sound; steps 0 and 5 or more play none.
                    when (step) {
                        1 -> SoundPlayer.play(R.raw.Ah0273hhAhh)
                        2 -> SoundPlayer.play(R.raw.Ah0Ah3hhh)
                        3 -> SoundPlayer.play(R.raw.Ah4hhA327hh)
                        4 -> SoundPlayer.play(R.raw.AhA8hhhh987)
                    }
                    // Runs on every emission at or above the target, so the completion text is set
                    // again and a new pulse starts each time.
                    if (step >= viewModel.total.value) {
                        binding.completeText.text = StringDecoder.decode("", "")
                        binding.hintView.createPulseAnimator().start()
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Keeps the "/total" label and the bar in step if total changes; with total fixed
                // at 5, it runs on each return to RESUMED.
                viewModel.total.collect { total ->
                    binding.maxText.text = "/$total"
                    binding.progressBar.progress = (viewModel.step.value * 100f / total).toInt()
                }
            }
        }

        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent<TaskCompletion>(
            this, TaskCompletion::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) {
            // Re-reads the stored count instead of incrementing, so a duplicate TaskCompletion
            // event cannot push the step past the real count.
            viewModel.step.value = WalletWithdrawManager.getAdCount()
            if (viewModel.step.value >= viewModel.total.value) {
                ToastUtils.showMessage(StringDecoder.decode("", ""))
            } else {
                // The message wraps the remaining count: with total 5 and step 3, it places 2
                // between the two decoded parts before passing it to ErrorReporter.
                val hintWas = StringDecoder.decode("", "") + (viewModel.total.value-viewModel.step.value) + StringDecoder.decode("", "")
                ErrorReporter.report(hintWas)
            }
        }

        binding.tipsLayout.setVisible()
        ViewAnimations.createDialogBounce(binding.tipsLayout).start()

        // The banner is requested once per setupViews call into adContainer.
        loadBannerAd()
    }

    /**
     * Only acts when the decor view is a FrameLayout. Otherwise tipsBinding stays null, which also
     * stops the reward-verified branch from running.
     */
    private fun attachToWindow(activity: Activity) {
        val decorView = activity.window.decorView
        if (decorView is FrameLayout) {
            try {
                tipsBinding = LayoutNoviceGTipsBinding.inflate(
                    LayoutInflater.from(activity),
                )
                // The overlay is square, with both sides from the same dimension, aligned left and
                // pushed down by a top margin.
                tipsBinding?.root?.layoutParams = FrameLayout.LayoutParams(
                    activity.resources.getDimension(R.dimen.CsssCss8937).toInt(),
                    activity.resources.getDimension(R.dimen.CsssCss8937).toInt(),
                ).apply {
                    gravity = Gravity.LEFT
                    topMargin = activity.resources.getDimension(R.dimen.Lq8231qqqqL).toInt()
                }

                decorView.addView(tipsBinding?.root)
                // Runs for 30 seconds from 0 to 100 and mirrors each value into the overlay's
                // progress view. A verified reward cancels it and sets the view to 100.
                progressAnimator.apply {
                    duration = 30_000
                    addUpdateListener { animator ->
                        val progress = animator.animatedValue as Int
                        tipsBinding?.progressView?.setProgress(progress)
                    }
                    start()
                }
            } catch (e: Throwable) {
                // The floating tips overlay is optional; failures are ignored.
            }
        }
    }

    private fun loadBannerAd() {
        // Banner request with width from a dimension and height 0; a failure is ignored.
        AdManager.instance.showAd(
            1040,
            resources.getDimension(R.dimen.Hq152qHqq3q).toInt(),
            0,
            object : AdLoadCallback {
                override fun onAdLoaded(ad: AdItem) {
                    // Shown into adContainer with no event listener, and only while the fragment
                    // is attached.
                    activity?.let { activity ->
                        ad.show(activity, binding.adContainer, null)
                    }
                }

                override fun onAdFailed() {
                }
            },
            lifecycleScope
        )
    }

    private fun loadRewardAd() {
        // AdReportClient is always called first. The follow-up ad is requested only when
        // ConsentState.isTrackingAllowed returns false; otherwise the coroutine ends after the
        // report.
        lifecycleScope.launch {
            AdReportClient.getInstance().report()
            if (!ConsentState.isTrackingAllowed()) {
                EventTracker.trackRefresh(getScreenName() + StringDecoder.decode("", ""))
                AdManager.instance.showAd(
                    1020,
                    adFallOutCallback = object : AdLoadCallback {
                        override fun onAdLoaded(ad: AdItem) {

                            EventTracker.trackRefresh(getScreenName() + StringDecoder.decode("", ""))

                            // Shown on the activity ActivityTracker reports as current, with
                            // binding.root passed as the container.
                            ActivityTracker.instance.currentActivity?.let { activity ->
                                ad.show(activity, binding.root, object : AdEventListener {
                                    override fun onAdClicked() {
                                        EventTracker.trackImpression(getScreenName() + StringDecoder.decode("", ""))
                                    }

                                    override fun onAdFailed(error: ApiError) {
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
                                        // Each event on this ad only records tracking; failures
                                        // and load errors are ignored.
                                        EventTracker.trackPurchase(getScreenName() + StringDecoder.decode("", ""))
                                    }

                                    override fun onAdShown() {
                                        EventTracker.trackImpression(getScreenName() + StringDecoder.decode("", ""))
                                    }

                                })
                            }
                        }

                        override fun onAdFailed() {
                        }
                    },
                    coroutineScope = lifecycleScope
                )
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, in addition to the calls before an ad is shown and on ad
        // failures.
        notifyActivityAffirm()
    }

}
