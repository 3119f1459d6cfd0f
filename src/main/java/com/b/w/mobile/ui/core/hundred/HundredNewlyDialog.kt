/*
 * Shows a one-off celebration dialog with two animation views: the first hides itself when its
 * animation ends, and the confetti view starts at once and dismisses the dialog when it finishes.
 * While building the views it also stores 7990 as a long preference. HundredProgressDialog reads a
 * long preference with that same 7990 default.
 */
package com.b.w.mobile.ui.core.hundred

import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.setGone as hideView
import storage.PreferenceStore
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogHundredNewlyBinding

class HundredNewlyDialog : BaseDialog<DialogHundredNewlyBinding>() {

    override fun getScreenName(): String = StringDecoder.decode("", "")

    companion object {
        @JvmStatic
        fun newInstance() = HundredNewlyDialog()
    }

    override fun setupViews() {
        binding.animationView.setAnimation(StringDecoder.decode("", ""))
        binding.animationView.setImageAssetsFolder(StringDecoder.decode("", ""))
        
        // The view is hidden on end rather than removed, so the confetti view stays the only
        // visible animation until the dialog closes.
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.animationView.hideView()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        binding.confettiView.setAnimation(StringDecoder.decode("", ""))
        binding.confettiView.setImageAssetsFolder(StringDecoder.decode("", ""))
        binding.confettiView.playAnimation()

        // Registering after playAnimation still catches the end, because onAnimationEnd fires only
        // once the run completes. The dialog's lifetime therefore follows the confetti length.
        binding.confettiView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // This value is written every time the views are set up, so a later read with default 7990
        // sees 7990 either way.
        PreferenceStore.getInstance().putLong(StringDecoder.decode("", ""), 7990L)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogHundredNewlyBinding = DialogHundredNewlyBinding.inflate(inflater, container, false)

    /**
     * Both views are cancelled so no listener callbacks, such as dismiss(), run after the dialog
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.animationView.cancelAnimation()
        binding.confettiView.cancelAnimation()
    }
}
