package com.b.w.mobile.ui.core.signin

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.common.AppUtils
import app.common.setGone
import app.common.setVisible
import app.firsttask.AdRecord
import app.reward.PrefsStore
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.util.StringDecoder
import ads.baidu.error.ApiError
import report.ErrorReporter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogSignBinding
import com.b.w.mobile.ui.core.dialog.WalletNormalRewardDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dialog that shows a four-column day grid and lets the user sign in for today after a reward ad.
 * It also listens on the flow bus for task completions, which close it and open a reward dialog.
 */
class SignInDialog : BaseDialog<DialogSignBinding>() {

    companion object Factory {
        @JvmStatic
        fun newInstance() = SignInDialog()
    }

    /**
     * Created on first access, so it needs an attached fragment; setupViews is the first place it
     * is used.
     */
    private val adapter by lazy { SignInAdapter(requireContext()) }

    /**
     * Together with the span lookup in setupViews, which gives every item span 1, each row holds
     * exactly four days.
     */
    private val layoutManager by lazy { GridLayoutManager(requireContext(), 4) }

    /**
     * Read once and cached for the life of this dialog, so later PrefsStore writes, including
     * signToday, do not change it.
     */
    private val adHidden by lazy { PrefsStore.isTodayRecorded() }

    override fun getScreenName() = "${StringDecoder.decode("", "")}"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSignBinding {
        return DialogSignBinding.inflate(inflater, container, false)
    }

    /**
     * Wires up the grid and sets the sign button's image and listener from the cached flag. It
     * then shows the stored count, subscribes to task completions and starts the banner load.
     */
    override fun setupViews() {
        dialog?.window?.setType(98)
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = 1
        }
        layoutManager.setSpanSizeLookup(spanSizeLookup)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.closeButton.setOnClickListener(::onCloseClicked)

        // If today is already recorded, the button gets the signed image and no listener, so
        // claimRewardAd cannot be reached from it.
        if (isAdHidden()) {
            binding.retryButton.setImageResource(R.drawable.bg_signed_in)
            binding.retryButton.setOnClickListener(null)
        } else {
            binding.retryButton.setImageResource(R.drawable.bg_sign_in)
            binding.retryButton.setOnClickListener(::onRetryClicked)
        }

        // The stored count drives both the grid and the label. For example, a stored 3 marks day 3
        // and puts 3 between the two decoded strings.
        val dayCount = PrefsStore.getCount()
        adapter.setCurrentDay(dayCount)
        binding.dayCountText.setText("${StringDecoder.decode("", "")}$dayCount${StringDecoder.decode("", "")}")
        // Events are received only while this fragment is at least STARTED, on the main
        // dispatcher. Only events whose taskPosition equals the decoded string are acted on.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            TaskCompletion::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { it: TaskCompletion ->
            if (it.taskPosition == StringDecoder.decode("", "")) {
                ErrorReporter.report("${StringDecoder.decode("", "")}")
                // Waits two seconds in the fragment's scope, then dismisses this dialog and opens
                // the reward dialog with the event's taskReward.
                lifecycleScope.launch {
                    delay(2000L)
                    dismissAllowingStateLoss()
                    showRewardDialog(it.taskReward)
                }
            }
        }
        loadBannerAd()
    }

    private fun showRewardDialog(reward: Int) {
        WalletNormalRewardDialog.newInstance(reward)
            .show(parentFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * Returns early when today is already recorded. Otherwise it makes the button unclickable, so
     * onRetryClicked drops repeat taps until an ad failure makes it clickable again.
     */
    private fun claimRewardAd() {
        if (isAdHidden()) {
            ErrorReporter.report(StringDecoder.decode("", ""))
            return
        }
        binding.retryButton.isClickable = false
        showRewardAd { signToday() }
    }

    /**
     * True only while AppUtils reports the activity as present and this fragment is neither being
     * removed nor detached. It guards the steps that run from ad callbacks.
     */
    private fun canShowDialog(): Boolean {
        return !AppUtils.instance.isActivityGone(activity) && !isRemoving && !isDetached
    }

    /**
     * Requests a banner as wide as the sign_in_ad_width dimension and shows it in adContainer. A
     * failed load leaves the container unchanged.
     */
    private fun loadBannerAd() {
        AdManager.instance.showAd(
            1041,
            resources.getDimension(R.dimen.sign_in_ad_width).toInt(),
            0,
            object : AdLoadCallback {
                override fun onAdLoaded(adItem: AdItem) {
                    // The callback can arrive after the dialog has closed, so it returns before
                    // touching the binding.
                    if (AppUtils.instance.isActivityGone(activity) || isDetached || isRemoving) return
                    binding.adContainer.setVisible()
                    adItem.show(requireActivity(), binding.adContainer, object : AdEventListener {
                        override fun onAdShown() {

                        }

                        override fun onAdClicked() {

                        }

                        override fun onAdFailed(error: ApiError) {
                            binding.adContainer.setGone()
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
                                "", "", uuid,
                                "", "", adId, "",
                                "", requestId
                            )
                            // After the ad reports, the banner container is hidden, just as it is
                            // when the ad fails to show.
                            binding.adContainer.setGone()
                        }
                    })
                }

                override fun onAdFailed() {

                }
            },
            lifecycleScope
        )
    }

    /**
     * Calls notifyActivityClose before the load and notifyActivityAffirm 300 ms after the load
     * succeeds or fails. onRewarded runs when the ad reports, or at once on a load failure, and in
     * both cases only if canShowDialog holds.
     */
    private fun showRewardAd(onRewarded: () -> Unit) {
        notifyActivityClose()

        val rewardListener = object : AdEventListener {
            override fun onAdShown() {

            }

            override fun onAdClicked() {

            }

            // Makes the button clickable again so the user can retry; no reward is given here.
            override fun onAdFailed(error: ApiError) {
                binding.retryButton.isClickable = true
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
                    "", "", uuid,
                    "", "", adId, "",
                    "", requestId
                )
                // Each reported ad view is recorded with TaskManager as an AdRecord built from the
                // report's fields, before the reward is granted.
                TaskManager.report(
                    StringDecoder.decode("", ""), AdRecord(
                        uuid, slotId, platformId, adId, price, adActivityTime
                    )
                )
                if (canShowDialog()) {
                    onRewarded()
                }
            }
        }

        val loadCallback = object : AdLoadCallback {
            override fun onAdLoaded(adItem: AdItem) {
                lifecycleScope.launch {
                    delay(300L)
                    notifyActivityAffirm()
                }

                // The ad is shown over rootLayout only while the dialog can still be shown.
                if (canShowDialog()) {
                    adItem.show(requireActivity(), binding.rootLayout, rewardListener)
                }
            }

            // A failed load still grants the reward, so the user can sign in without seeing an ad.
            override fun onAdFailed() {
                lifecycleScope.launch {
                    delay(300L)
                    notifyActivityAffirm()
                }

                if (canShowDialog()) {
                    onRewarded()
                }
            }
        }

        AdManager.instance.showAd(2000, 0, 0, loadCallback, lifecycleScope)
    }

    /**
     * Adds one to the stored count and saves today's time, then refreshes the grid and label; for
     * example, 3 becomes 4. The cached adHidden flag and the button image are not updated here.
     */
    private fun signToday() {
        val dayCount = PrefsStore.getCount() + 1
        PrefsStore.setCount(dayCount)
        PrefsStore.saveTodayTime()
        adapter.setCurrentDay(dayCount)
        binding.dayCountText.setText("${StringDecoder.decode("", "")}$dayCount${StringDecoder.decode("", "")}")
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Taps are ignored while claimRewardAd has cleared isClickable.
     */
    private fun onRetryClicked(view: View) {
        if (view.isClickable) {
            claimRewardAd()
        }
    }

    /**
     * Returns the cached value rather than reading PrefsStore again.
     */
    private fun isAdHidden() = adHidden
}
