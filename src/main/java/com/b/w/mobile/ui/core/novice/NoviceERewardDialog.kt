package com.b.w.mobile.ui.core.novice

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ads.AdCallback
import app.ads.AdFlyweight
import app.ads3.VelmeRaManager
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

    private val loadingDialog by lazy {
        NoviceAdLoadingDialog()
    }

    private val nextDialog: BaseDialog<*> by lazy {
        GoodClickInviteDialog()
    }

    private var rewardGranted = false

    private var dialogShown = false

    override fun setupViews() {
        setTouchOutsideCancelable(false)
        setCancelable(false)
        val remoteConfigManager = RemoteConfigManager.instance
        val remoteAmount = remoteConfigManager.settings.amount
        if (remoteAmount % 100 == 0) binding.amountView.setValueText((remoteAmount / remoteConfigManager.settings.divisor).toString(), animate = false)
        else binding.amountView.setValueText((remoteAmount.toFloat() / remoteConfigManager.settings.divisor).toString(), animate = false)
        if (remoteAmount == 6660) {
            SoundPlayer.play(R.raw.AbbbAb1683b)
        }
        lifecycleScope.launch {
            delay(500)
            binding.fadeView.setVisible()
            ValueAnimator.ofFloat(0.2f, 1f).apply {
                duration = 150
                addUpdateListener {
                    binding.fadeView.alpha = it.animatedValue as Float
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                    }
                })
            }.start()
        }
        binding.rewardButton.setOnClickListener {
            it.isClickable = false
            createPulseAnimator(
                binding.rewardIcon,
            ).cancel()
            binding.hintView.hideView()
            lifecycleScope.launch {
                loadingDialog.show(requireActivity().supportFragmentManager, "CachedNoviceLoadingDialog")
                delay(1000)
                if (isAppearing) loadRewardAd()
            }
        }
        setTouchOutsideCancelable(false)
        setCancelable(false)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogENoviceRewardBinding.inflate(inflater, container, false)

    override fun showRewardContent() {
        val velmeRaManager = VelmeRaManager.instance
        val velmeRa = velmeRaManager.adReport
        val reportName = if ((velmeRa?.price ?: 0) > 3000000) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        TaskManager.instance.coinRecord.reportTask(reportName, userInfo = VelmeRaManager.userInfo)
        lifecycleScope.launch {
            NoviceGuideRecord.markGuide(NoviceGuideRecord.GUIDE_3)
        }
        startActivityForResult(Intent(requireActivity(), NoviceSplashActivity::class.java), 1012)
    }

    private fun finishHostActivity() {
        val hostActivity = ActivityTracker.instance.currentActivity
        if (hostActivity !is BaseActivity) {
            hostActivity?.finish()
        }
    }

    private fun createPulseAnimator(vararg buttonViews: View): Animator {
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

    private fun loadRewardAd() {
        EventTracker.trackDownload(getScreenName() + StringDecoder.decode("", ""))
        AdManager.instance.showAd(1023, lifecycleScope = lifecycleScope, adLoadCallback = object : AdLoadCallback {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                rewardGranted = true
                loadingDialog.dismissAllowingStateLoss()
                EventTracker.trackClick(getScreenName() + StringDecoder.decode("", ""))
                val activity = ActivityTracker.instance.currentActivity
                if (activity != null && !dialogShown) adFlyweight.show(activity, binding.contentLayout, object : AdCallback {
                    override fun onAdClose() {
                        super.onAdClose()
                        if (!dialogShown) showNextDialog()
                    }
                })
            }
            override fun onAdFailed() {
                rewardGranted = true
                loadingDialog.dismissAllowingStateLoss()
                binding.rewardButton.isClickable = true
                if (!dialogShown) showNextDialog()
            }
        })
    }

    private fun showNextDialog() {
        finishHostActivity()
        dialogShown = true
        nextDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        lifecycleScope.launch {
            delay(300)
            binding.contentLayout.setInvisible()
        }

        EventTracker.trackDownload(getScreenName() + StringDecoder.decode("", ""))
        AdManager.instance.showAd(2002, lifecycleScope = lifecycleScope, adLoadCallback = object : AdLoadCallback {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                EventTracker.trackClick(getScreenName() + StringDecoder.decode("", ""))
                AdManager.instance.preloadAd(1024)
                AdManager.instance.preloadAd(1012)
                lifecycleScope.launch {
                    adFlyweight.show(requireActivity(), null, object : AdCallback {
                        override fun onTipsGone() {
                            nextDialog.dismissAllowingStateLoss()
                            nextDialog.lifecycleScope.launch {
                                binding.contentLayout.setInvisible()
                            }
                        }
                        override fun onAdClose() {
                            startActivityForResult(Intent(requireActivity(), NoviceSplashActivity::class.java), 1012)
                        }
                    })
                }
            }
            override fun onAdFailed() {
                nextDialog.dismissAllowingStateLoss()
                TextReporter.dispatchText("", "", ToastUtils)
                binding.rewardButton.isClickable = true
                AdManager.instance.preloadAd(1020)
                startActivityForResult(Intent(requireActivity(), NoviceSplashActivity::class.java), 1012)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1012 && resultCode == 1012) {
            clearDialogs(requireActivity())
            lifecycleScope.launch {
                delay(300)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getScreenName() = StringDecoder.decode("", "")

    override fun getDimAmount(): Float = 0.0f

    override fun getGravity(): Int = Gravity.TOP

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

}
