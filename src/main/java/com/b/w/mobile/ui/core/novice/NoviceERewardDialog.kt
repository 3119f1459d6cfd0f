/*
 * Shows the novice reward dialog and runs the ad sequence that follows its reward button.
 * setupViews prints the configured amount and fades the content in; a tap shows a loading dialog
 * and then calls loadRewardAd for slot 1023. If that ad fails, showNextDialog opens an invite
 * dialog and requests slot 2002. Both paths can end by starting NoviceSplashActivity with request
 * code 1012, and onActivityResult closes every dialog when that activity answers 1012. The
 * dialogShown flag is shared between the two ad paths so the invite dialog opens at most once from
 * them.
 */
package com.b.w.mobile.ui.core.novice

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ads.AdEventListener
import app.ads.AdItem
import ads.baidu.error.ApiError
import app.ads3.FirstTaskManager
import app.activitytracking.ActivityTracker
import app.activitytracking.RemoteConfigManager
import app.analytics.EventTracker
import app.text2.TextReporter
import app.common.setGone as hideView
import app.common.setInvisible
import app.common.setVisible
import sound.SoundPlayer
import app.task.TaskManager
import app.common.ToastUtils
import app.util.StringDecoder
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.clearDialogs
import com.b.w.mobile.ui.core.databinding.DialogENoviceRewardBinding
import com.b.w.mobile.ui.core.dialog.loading.NoviceAdLoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoviceERewardDialog : BaseNoviceRewardDialog<DialogENoviceRewardBinding>() {

    /**
     * Created once on first use and reused. It is shown on each tap and dismissed by both
     * callbacks in loadRewardAd.
     */
    internal val loadingDialog by lazy {
        NoviceAdLoadingDialog()
    }

    /**
     * Shown by showNextDialog and dismissed when the slot 2002 ad is shown or fails.
     */
    internal val nextDialog: BaseDialog<*> by lazy {
        GoodClickInviteDialog()
    }

    private var rewardGranted = false

    /**
     * Set in showNextDialog and read by loadRewardAd's callbacks, so a late ad result does not
     * show or reopen anything once the invite dialog is up.
     */
    internal var dialogShown = false

    override fun setupViews() {
        setTouchOutsideCancelable(false)
        setCancelable(false)
        val remoteConfigManager = RemoteConfigManager
        val remoteAmount = remoteConfigManager.getSettings().noviceRewardShow
        // A multiple of 100 goes through whole-amount division; any other value is divided as a
        // float, so 250 with a rate of 100 shows as 2.5.
        if (remoteAmount % 100 == 0) binding.amountView.setAmountText((remoteAmount / remoteConfigManager.getSettings().tokenRate).toString(), false)
        else binding.amountView.setAmountText((remoteAmount.toFloat() / remoteConfigManager.getSettings().tokenRate).toString(), false)
        if (remoteAmount == 6660) {
            SoundPlayer.play(R.raw.AbbbAb1683b)
        }
        // After a 500 ms wait, the fade view is made visible and its alpha is animated from 0.2 to
        // 1 over 150 ms.
        lifecycleScope.launch {
            delay(500)
            binding.fadeView.setVisible()
            ValueAnimator.ofFloat(0.2f, 1f).apply {
                duration = 150
                addUpdateListener {
                    binding.fadeView.alpha = it.animatedValue as Float
                }
                addListener(AnimationEndListener(this@NoviceERewardDialog))
            }.start()
        }
        binding.rewardButton.setOnClickListener {
            // Blocks repeat taps while an ad is loading; the failure callbacks of both ad requests
            // make the button clickable again.
            it.isClickable = false
            createPulseAnimator(
                binding.rewardIcon,
            ).cancel()
            binding.hintView.hideView()
            lifecycleScope.launch {
                loadingDialog.show(requireActivity().supportFragmentManager, "CachedNoviceLoadingDialog")
                delay(1000)
                // The one-second delay can outlast the dialog, so the ad request is skipped if the
                // fragment is no longer attached.
                if (isAdded) loadRewardAd()
            }
        }
        setTouchOutsideCancelable(false)
        setCancelable(false)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogENoviceRewardBinding.inflate(inflater, container, false)

    /**
     * The report name depends on whether the first task's ad price is above 3000000. A missing
     * report counts as 0, so it takes the second name. Guide step 3 is marked in a coroutine while
     * the splash activity starts straight away.
     */
    override fun showRewardContent() {
        val velmeRaManager = FirstTaskManager
        val velmeRa = velmeRaManager.getAdReport()
        val reportName = if ((velmeRa?.price ?: 0) > 3000000) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        TaskManager.getCoinRecord().report(reportName, FirstTaskManager.userInfo)
        lifecycleScope.launch {
            NoviceGuideRecord.markGuide(NoviceGuideRecord.GUIDE_3)
        }
        startActivityForResult(Intent(requireActivity(), NoviceSplashActivity::class.java), 1012)
    }

    /**
     * Only closes the current activity when it is not a BaseActivity; a null current activity is
     * ignored.
     */
    private fun finishHostActivity() {
        val hostActivity = ActivityTracker.instance.currentActivity
        if (hostActivity !is BaseActivity) {
            hostActivity?.finish()
        }
    }

    /**
     * Scales every given view between 1.0 and 1.1, reversing every 500 ms with no end. The
     * animator is returned unstarted.
     */
    internal fun createPulseAnimator(vararg buttonViews: View): Animator {
        return ValueAnimator.ofFloat(1.0f, 1.1f).apply {
            addUpdateListener {
                val scale = animatedValue as Float
                buttonViews.forEach { view ->
                    view.scaleX = scale
                    view.scaleY = scale
                }
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 500
        }
    }

    internal fun loadRewardAd() {
        EventTracker.trackDownload(getScreenName() + StringDecoder.decode("", ""))
        AdManager.instance.showAd(1023, coroutineScope = lifecycleScope, adFallOutCallback = object : AdLoadCallback {
            override fun onAdLoaded(adFlyweight: AdItem) {
                rewardGranted = true
                loadingDialog.dismissAllowingStateLoss()
                EventTracker.trackClick(getScreenName() + StringDecoder.decode("", ""))
                val activity = ActivityTracker.instance.currentActivity
                // The ad is shown only if an activity is tracked and the invite dialog has not
                // already been opened.
                if (activity != null && !dialogShown) adFlyweight.show(activity, binding.contentLayout, NoviceENextDialogAdListener(this@NoviceERewardDialog))
            }
            override fun onAdFailed() {
                rewardGranted = true
                loadingDialog.dismissAllowingStateLoss()
                binding.rewardButton.isClickable = true
                // On failure the flow falls through to the invite dialog unless it was already
                // shown.
                if (!dialogShown) showNextDialog()
            }
        })
    }

    internal fun showNextDialog() {
        finishHostActivity()
        // Set before any ad work starts so that late callbacks from slot 1023 see it.
        dialogShown = true
        nextDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        lifecycleScope.launch {
            delay(300)
            // Content is hidden 300 ms after the invite dialog opens, leaving it on screen.
            binding.contentLayout.setInvisible()
        }

        EventTracker.trackDownload(getScreenName() + StringDecoder.decode("", ""))
        // On success, default ads for slots 1024 and 1012 are requested before the ad is shown in
        // the content layout.
        AdManager.instance.showAd(2002, coroutineScope = lifecycleScope, adFallOutCallback = object : AdLoadCallback {
            override fun onAdLoaded(adFlyweight: AdItem) {
                EventTracker.trackClick(getScreenName() + StringDecoder.decode("", ""))
                AdManager.instance.showDefaultAd(1024)
                AdManager.instance.showDefaultAd(1012)
                lifecycleScope.launch {
                    adFlyweight.show(requireActivity(), binding.contentLayout, object : AdEventListener {
                        override fun onAdShown() {
                            nextDialog.dismissAllowingStateLoss()
                            // The launch runs in the invite dialog's scope, which ends once that
                            // dialog is dismissed.
                            nextDialog.lifecycleScope.launch {
                                binding.contentLayout.setInvisible()
                            }
                        }
                        override fun onAdClicked() {
                            // A click on the ad leads to the same splash flow as
                            // showRewardContent, using request code 1012.
                            startActivityForResult(Intent(requireActivity(), NoviceSplashActivity::class.java), 1012)
                        }
                        override fun onAdFailed(adError: ApiError) {}
                        override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {}
                    })
                }
            }
            // Failure closes the invite dialog, re-enables the button, requests default slot 1020
            // and still moves on to the splash activity.
            override fun onAdFailed() {
                nextDialog.dismissAllowingStateLoss()
                TextReporter.dispatchText("", "", ToastUtils)
                binding.rewardButton.isClickable = true
                AdManager.instance.showDefaultAd(1020)
                startActivityForResult(Intent(requireActivity(), NoviceSplashActivity::class.java), 1012)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when both the request and result codes are 1012. All dialogs are cleared
        // first, and this one is dismissed 300 ms later.
        if (requestCode == 1012 && resultCode == 1012) {
            clearDialogs(requireActivity())
            lifecycleScope.launch {
                delay(300)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getScreenName() = StringDecoder.decode("", "")

    /**
     * The window fills the screen, sits at the top and has no dim behind it.
     */
    override fun getDimAmount(): Float = 0.0f

    override fun getGravity(): Int = Gravity.TOP

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

}
