/*
 * Shows a full-screen dialog with no dim behind it that plays a coin rain animation once and then
 * closes itself. setupViews places the animation view below the status bar and the top bar, loads
 * the animation, attaches an end listener and starts playback. Because the end listener dismisses
 * the dialog, callers do not need to close it.
 */
package com.b.w.mob.ui.home

import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util.StringDecoder
import com.b.w.mob.ui.home.databinding.DialogCoinAnimBinding
import com.b.w.mobile.ui.core.BaseDialog
import statusbar.StatusBarHelper

class CoinAnimDialog : BaseDialog<DialogCoinAnimBinding>() {

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setupViews() {

        // Top margin of the coin rain view: status bar height plus a fixed offset
        val lavCoinRainLayoutParams = binding.lavCoinRain.layoutParams as FrameLayout.LayoutParams
        val statusBarHeight = StatusBarHelper.getStatusBarHeight(requireContext())
        val topOffset = resources.getDimension(com.b.w.mobile.ui.core.R.dimen.top_bar_height)
        // The two heights are added as floats and truncated once, so an offset of 24.5 plus a
        // status bar of 63 gives a top margin of 87.
        lavCoinRainLayoutParams.setMargins(0, (topOffset + statusBarHeight).toInt(), 0, 0)

        binding.lavCoinRain.apply {
            setImageAssetsFolder(StringDecoder.decode("", ""))
            setAnimation(StringDecoder.decode("", ""))
            // A repeat count of 0 plays the animation a single time, so onAnimationEnd fires after
            // one pass.
            setRepeatCount(0)
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // The state-loss variant avoids an exception if the animation ends after the
                    // host has saved its instance state.
                    dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
            playAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs after super on each resume, so the status bar style is applied again whenever
        // the dialog returns to the foreground.
        StatusBarHelper.setLightStatusBar(requireActivity(), true)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCoinAnimBinding {
        // Passing false leaves it to the caller to attach the inflated root to the container.
        return DialogCoinAnimBinding.inflate(inflater, container, false)
    }
}
