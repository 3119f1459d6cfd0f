/*
 * A dimmed full-screen dialog that opens with a sound, scales a layer into view, grows the reward
 * button and runs a 7-step countdown that clicks the reward button itself at the end. Three
 * seconds after setup it requests an ad into a container. The user leaves either through the
 * reward button, which shows the reward dialog, or through the open-app button, which starts an
 * intent. Either way the dialog dismisses itself. The reward button's clickable flag is shared
 * state: each exit path and showRewardContent clear it, so the countdown's auto-click fires only
 * when nothing else has acted first.
 */
package com.b.w.mobile.ui.core.novice

import sound.SoundPlayer
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import android.animation.ValueAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.ads.AdItem
import app.ads3.FirstTaskManager
import app.analytics.EventTracker
import app.animation.ViewAnimations as ButtonAnimations
import app.common.TickTimer
import app.common.setVisible
import app.util.StringDecoder
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogNoviceGGuideBinding
import com.b.w.mobile.ui.core.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoviceGGuideDialog : BaseNoviceRewardDialog<DialogNoviceGGuideBinding>() {
    /**
     * Created lazily on the first reward click, so it is never built if the user leaves another
     * way.
     */
    private val rewardDialog by lazy { NoviceGRewardDialog() }

    override fun getDimAmount(): Float = 0.8F

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun getWindowWidth(): Int = -1

    override fun getWindowHeight(): Int = -1

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNoviceGGuideBinding {
        return DialogNoviceGGuideBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        SoundPlayer.play(R.raw.dialog_popup)
        binding.openAppButton.setOnClickListener { onOpenAppClick(it) }
        // The 200 ms delay shows the layer only after the dialog has appeared.
        lifecycleScope.launch {
            delay(200)
            binding.layerView.setVisible()
            lifecycleScope.launch {
                // The three values are spread evenly over 450 ms with linear timing. The scale
                // rises from 0.75 to 1.1 by about 225 ms, then settles at 1.0, giving a small
                // overshoot.
                ValueAnimator.ofFloat(0.75F, 1.1F, 1.0F).apply {
                    duration = 450
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        binding.layerView.scaleX = animatedValue as Float
                        binding.layerView.scaleY = animatedValue as Float
                    }
                }.start()
            }
        }
        ButtonAnimations.createButtonGrow(binding.rewardButton).start()
        // Counts down from 7, writing each remaining value plus a suffix into the countdown text.
        TickTimer.launchCountdown(7, lifecycleScope, onTick = { seconds ->
            binding.countdownText.text = seconds.toString() + StringDecoder.decode("", "")
        }) {
            // When the countdown ends, trigger the reward button if it is still enabled
            if (binding.rewardButton.isClickable) {
                // Skipped when the reward or open-app click, or showRewardContent, has already
                // cleared the flag, so the reward dialog is not shown twice.
                binding.rewardButton.performClick()
            }
            EventTracker.trackClick(getScreenName() + StringDecoder.decode("", ""))
        }
        // Launched in lifecycleScope, so the delayed ad request is dropped if the dialog is
        // destroyed within 3 seconds.
        lifecycleScope.launch {
            delay(3000)
            loadAd()
        }
        binding.rewardButton.setOnClickListener { onRewardClick(it) }
    }

    override fun showRewardContent() {
        // Stops the countdown's end from auto-clicking the reward button.
        binding.rewardButton.isClickable = false
        val activity = activity
        if (activity != null) {
            (activity as? BaseActivity)?.dismissLoadingDialog()
            FirstTaskManager.disableReport()
        }
        lifecycleScope.launch {
            delay(300)
            dismissAllowingStateLoss()
        }
    }

    private fun loadAd() {
        EventTracker.trackImpression(getScreenName() + StringDecoder.decode("", ""))
        // The ad width comes from a dimension resource, truncated to whole pixels.
        AdManager.instance.showAd(1042, resources.getDimension(R.dimen.ad_width).toInt(), 0, object : AdLoadCallback {
            override fun onAdLoaded(adItem: AdItem) {
                binding.adContainer.setVisible()
                adItem.show(requireActivity(), binding.adContainer, null)
                AdManager.instance.showDefaultAd(1042, resources.getDimension(R.dimen.ad_width).toInt())
            }

            // Nothing happens on failure, and this callback never makes the ad container visible.
            override fun onAdFailed() {
            }
        }, lifecycleScope)
    }

    private fun onOpenAppClick(view: View) {
        // Stops the countdown from clicking the reward button after this exit.
        binding.rewardButton.isClickable = false
        EventTracker.trackClick(getScreenName() + StringDecoder.decode("", ""))
        val intent = Intent(context?.packageName + StringDecoder.decode("", ""))
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        intent.addCategory(StringDecoder.decode("", ""))
        context?.startActivity(intent)
        dismissAllowingStateLoss()
    }

    private fun onRewardClick(view: View) {
        EventTracker.trackClick(getScreenName() + StringDecoder.decode("", ""))
        // Blocks repeat taps from showing the reward dialog again before the dismiss takes effect.
        view.isClickable = false
        rewardDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        dismissAllowingStateLoss()
    }
}
