package com.b.w.mobile.ui.pwheel

import android.animation.Animator
import app.common.setVisible

/** After the spin button's press animation: uses up a spin and turns the wheel. */
class SpinAnimatorListener(private val fragment: PrizeWheelFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        fragment.viewModel.spin()
        with(fragment.getBindingOf()) {
            btnSpin.isClickable = true
            wheelAnimationView.setVisible()
            wheelAnimationView.playAnimation()
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
