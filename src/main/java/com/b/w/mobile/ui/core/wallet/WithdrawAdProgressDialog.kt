/*
 * Shows a full-screen dialog that counts the rewarded ads watched toward a withdrawal. It lets the
 * user watch another ad or, once the count reaches the total, returns the wallet item through
 * pendingCallback. setupViews parses the item from the arguments and seeds the view model's
 * progress, step and total values. It then starts two collectors that redraw the text and progress
 * bar while the dialog is resumed. In the code shown, step is only written in setupViews and in
 * the TaskCompletion bus observer, so the ad flow moves the counter only indirectly: it reports
 * the ad to TaskManager and posts a PolicyStub event. Sound playback is paused on pause and
 * released on destroy.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import app.bus.BusDispatcher
import app.firsttask.AdRecord
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.util.StringDecoder
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.parseItem
import ads.baidu.error.ApiError
import screen.ScreenUtils
import sound.SoundManager
import report.ErrorReporter
import app.text2.TextReporter
import app.common.ToastUtils
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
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
import com.b.w.mobile.ui.core.databinding.DialogWithdrawAdProgress2Binding
import kotlinx.coroutines.Dispatchers

class WithdrawAdProgressDialog : BaseDialog<DialogWithdrawAdProgress2Binding>() {

    /**
     * Set in setupViews from the fragment arguments and handed unchanged to pendingCallback when
     * the user finishes; a null value is forwarded as null.
     */
    var progressConfig: WalletItem? = null

    private val viewModel: WithdrawAdProgressViewModel by viewModels()

    /**
     * Lazy, so the player is built on first use; the release call in onDestroy builds it even if
     * nothing was ever played.
     */
    private val soundPlayer by lazy { SoundManager() }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogWithdrawAdProgress2Binding {
        return DialogWithdrawAdProgress2Binding.inflate(inflater, container, false)
    }

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0.85f


    override fun setupViews() {
        progressConfig = parseItem(arguments?.getString(StringDecoder.decode("", "")))
        // Falls back to 0 when no wallet item was parsed.
        viewModel.progress.value = progressConfig?.coin ?: 0
        // Starts from the count WalletWithdrawManager reports rather than from zero, so reopening
        // the dialog shows earlier progress.
        viewModel.step.value = WalletWithdrawManager.getAdCount()
        // The total is fixed at 5; both collectors and onAdButtonClick compare the step against
        // this value.
        viewModel.total.value = 5

        val spannable = SpannableString(getString(R.string.withdraw_ad_progress_tip))
        val colored = ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", "")))
        // Colours only the last two characters of the tip, so the string resource must be at least
        // two characters long or the span start goes negative.
        spannable.setSpan(colored, spannable.length - 2, spannable.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.hintText.text = spannable

        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.adButton.setOnClickListener { onAdButtonClick(it) }

        // Runs on every step emission while resumed, e.g. step 3 of total 5 gives 3 * 100f / 5 =
        // 60 on the bar. Reaching or passing the total plays the completion sound and relabels the
        // button; otherwise one of the two step sounds is chosen at random.
        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.step.collect { step ->
                    binding.progressText.text = step.toString()
                    binding.progressBar.progress = (step * 100f / viewModel.total.value).toInt()
                    if (step >= viewModel.total.value) {
                        soundPlayer.play(R.raw.progress_complete, 0)
                        binding.adButton.text = StringDecoder.decode("", "")
                    } else {
                        when ((1..2).random()) {
                            1 -> soundPlayer.play(R.raw.progress_step_one, 0)
                            2 -> soundPlayer.play(R.raw.progress_step_two, 0)
                        }
                    }
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Keeps the total label and the bar in sync if total changes, recomputing the
                // percentage from the current step.
                viewModel.total.collect {
                    binding.totalText.text = "/${it}"
                    binding.progressBar.progress = (viewModel.step.value * 100f / it).toInt()
                }
            }
        }
        // Refresh the step count whenever a task completes
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            TaskCompletion::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: TaskCompletion ->
            viewModel.step.value = WalletWithdrawManager.getAdCount()
            // After re-reading the count, a complete run shows a message; otherwise the remaining
            // count is reported, e.g. total 5 and step 3 put 2 between the two decoded strings.
            if (viewModel.step.value >= viewModel.total.value) {
                TextReporter.dispatchText("", "", ToastUtils)
            } else {
                ErrorReporter.report(
                    StringDecoder.decode("", "") +
                            (viewModel.total.value - viewModel.step.value) +
                            StringDecoder.decode("", "")
                )
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player here; onPause only pauses it, so a resumed dialog can play again.
        soundPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        soundPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, and again when an ad loads or fails, which pairs it with
        // notifyActivityClose in onAdButtonClick.
        notifyActivityAffirm()
    }

    private fun onCloseClick(v: View) {
        this.dismissAllowingStateLoss()
    }

    /**
     * Once step reaches total, the dialog is dismissed before the item goes to pendingCallback; if
     * no callback is set, nothing is delivered. Otherwise the click is tracked and an ad is
     * requested inside lifecycleScope, so the request is cancelled when the dialog is destroyed.
     */
    private fun onAdButtonClick(v: View) {
        if (
            viewModel.step.value >= viewModel.total.value
        ) {
            this.dismissAllowingStateLoss()
            pendingCallback?.onWalletItem(progressConfig)
        } else {
            EventTracker.trackClick(StringDecoder.decode("", ""))
            notifyActivityClose()
            AdManager.instance.showAd(
                2000,
                adFallOutCallback = object : AdLoadCallback {
                    override fun onAdLoaded(ad: AdItem) {
                        // If the dialog has lost its activity by the time the ad loads, the ad is
                        // dropped and notifyActivityAffirm is not called on this path.
                        val activity = activity ?: return
                        notifyActivityAffirm()
                        ad.show(activity, binding.adContainer, object : AdEventListener {
                            override fun onAdShown() {

                            }

                            // A click on the shown ad requests another ad, sized to the screen
                            // width and the y50 dimension as its height.
                            override fun onAdClicked() {
                                AdManager.instance.showDefaultAd(
                                    1040,
                                    ScreenUtils.getScreenWidth(activity),
                                    resources.getDimension(R.dimen.y50).toInt()
                                )
                            }

                            override fun onAdFailed(adError: ApiError) {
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
                                requestId: String
                            ) {
                                // This callback is where a watched ad counts. After the checks and
                                // the hint, the ad is recorded with TaskManager and a PolicyStub
                                // event is posted. The step itself changes only when a
                                // TaskCompletion event later reaches the observer in setupViews.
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
                                val busCore = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                                val eventName = PolicyStub::class.java.name
                                BusDispatcher.sendBusEvent("", "", eventName, busCore, eventName, event, 0L)

                            }
                        })
                    }

                    // On a load failure the step stays the same; the dialog calls
                    // notifyActivityAffirm again and shows a message.
                    override fun onAdFailed() {
                        notifyActivityAffirm()
                        TextReporter.dispatchText("", "", ToastUtils)
                    }

                },
                coroutineScope = lifecycleScope,
            )
        }
    }
}
