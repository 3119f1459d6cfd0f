/*
 * Empty implementations of all four Animator.AnimatorListener callbacks, so a subclass or
 * anonymous object can override only the callbacks it needs.
 */
package app.animation

import android.animation.Animator

open class BaseAd : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Animation started
    }

    override fun onAnimationEnd(animation: Animator) {
        // Animation ended
    }

    override fun onAnimationCancel(animation: Animator) {
        // Animation cancelled
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Animation repeating
    }
}
