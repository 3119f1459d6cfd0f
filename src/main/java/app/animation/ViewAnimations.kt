/*
 * Builds Android animations for buttons, a dialog, a hand hint and a shake, and returns them
 * unstarted so the caller calls start and cancel. Five builders wrap a ValueAnimator whose update
 * listener passes each float to a private helper that writes view scale, alpha or translation. The
 * shake builder instead keyframes View properties on one ObjectAnimator. The looping animators
 * repeat until cancelled.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator

object ViewAnimations {

    fun createButtonPulse(vararg buttonViews: View): Animator {
        val pulseAnimator: ValueAnimator = ValueAnimator.ofFloat(1.0f, 0.9f).apply {
            addUpdateListener { animator ->
                updateButtonScale(buttonViews, animator)
            }
            // REVERSE with INFINITE makes one cycle go from 1.0 to 0.9 in 450 ms and back in
            // another 450 ms, so a full pulse takes 900 ms and repeats until cancelled.
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 450  // Часть анимации пульсации кнопок
        }
        return pulseAnimator
    }

    private fun updateButtonScale(buttonViews: Array<out View>, animator: ValueAnimator) {
        val scale: Float = animator.animatedValue as Float
        for (buttonView in buttonViews) {
            buttonView.scaleX = scale
            buttonView.scaleY = scale
        }
    }

    /**
     * Uses the same shrink range as the pulse but with 350 ms legs, giving a 700 ms press cycle.
     */
    fun createButtonPress(vararg buttonViews: View): Animator {
        val buttonsAnimator: ValueAnimator = ValueAnimator.ofFloat(1.0f, 0.9f).apply {
            addUpdateListener { animator ->
                updateButtonScaleQuick(buttonViews, animator)
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350  // Быстрое уменьшение/возврат к норме масштаба кнопок
        }
        return buttonsAnimator
    }

    private fun updateButtonScaleQuick(buttonViews: Array<out View>, animator: ValueAnimator) {
        val scale: Float = animator.animatedValue as Float
        for (buttonView in buttonViews) {
            buttonView.scaleX = scale
            buttonView.scaleY = scale
        }
    }

    fun createDialogBounce(dialogView: View): Animator {
        val scaleAnimator: ValueAnimator = ValueAnimator.ofFloat(0.3f, 1f).apply {
            addUpdateListener { animator ->
                updateScaleAndAlpha(dialogView, animator)
            }
            // The overshoot interpolator carries the value briefly past 1 before it settles at 1,
            // which gives the bounce, and the run plays only once.
            interpolator = OvershootInterpolator()
            duration = 300  // Плавный отскок диалога
        }
        return scaleAnimator
    }

    private fun updateScaleAndAlpha(dialogView: View, animator: ValueAnimator) {
        val scale: Float = animator.animatedValue as Float
        dialogView.scaleX = scale
        dialogView.scaleY = scale
        // Alpha uses the same value, so the dialog fades in from 0.3 opacity as it grows.
        dialogView.alpha = scale
    }

    fun createHandWave(handView: View, waveView: View): AnimatorSet {
        // The wave shrinks to nothing and back at the hand's 350 ms pace, which keeps both in
        // phase.
        val waveAnimator: ValueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            addUpdateListener { animator ->
                updateScale(waveView, animator)
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350  // Быстрое увеличение/уменьшение масштаба волны руки
        }

        // Given a single value, ValueAnimator animates from 0 to 50, so the hand moves 50 pixels
        // diagonally and back.
        val handAnimator: ValueAnimator = ValueAnimator.ofFloat(50f).apply {
            addUpdateListener { animator ->
                updateTranslation(handView, animator)
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350  // Быстрое перемещение руки
        }

        return AnimatorSet().apply {
            // Playing both children together starts them at once, and since both loop forever, the
            // set runs until cancelled.
            play(handAnimator).with(waveAnimator)
        }
    }

    private fun updateScale(view: View, animator: ValueAnimator) {
        val scale: Float = animator.animatedValue as Float
        view.scaleX = scale
        view.scaleY = scale
    }

    private fun updateTranslation(view: View, animator: ValueAnimator) {
        val move: Float = animator.animatedValue as Float
        view.translationX = move
        view.translationY = move
    }

    fun createButtonGrow(vararg buttonViews: View): Animator {
        // Scales the buttons up to 110 percent and back, taking 450 ms each way.
        val buttonsGrowAnimator: ValueAnimator = ValueAnimator.ofFloat(1.0f, 1.1f).apply {
            addUpdateListener { animator ->
                updateViewsGrow(buttonViews, animator)
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 450  // Плавное увеличение/уменьшение размера кнопок
        }
        return buttonsGrowAnimator
    }

    private fun updateViewsGrow(views: Array<out View>, animator: ValueAnimator) {
        val scale: Float = animator.animatedValue as Float
        for (view in views) {
            view.scaleX = scale
            view.scaleY = scale
        }
    }

    /**
     * scaleSmall and scaleLarge set the squeeze and swell sizes, shakeDegrees sets the swing
     * angle, and duration sets the length of a single run, which plays once.
     */
    fun createShakeAnimator(
        view: View, scaleSmall: Float, scaleLarge: Float, shakeDegrees: Float, duration: Long
    ): Animator {
        // Scale starts normal, reaches scaleSmall at a quarter, holds scaleLarge from half to
        // three quarters, then returns to normal, and Y mirrors X so proportions stay the same.
        val pvhX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, scaleSmall),
            Keyframe.ofFloat(0.5f, scaleLarge),
            Keyframe.ofFloat(0.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1f)
        )

        val pvhY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, scaleSmall),
            Keyframe.ofFloat(0.5f, scaleLarge),
            Keyframe.ofFloat(0.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1f)
        )

        // Rotation swings between minus and plus shakeDegrees at every tenth of the run, nine
        // swings in all, and returns to 0, so with a duration of 1000 each swing takes 100 ms.
        val pvhRotate = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.1f, -shakeDegrees),
            Keyframe.ofFloat(0.2f, shakeDegrees),
            Keyframe.ofFloat(0.3f, -shakeDegrees),
            Keyframe.ofFloat(0.4f, shakeDegrees),
            Keyframe.ofFloat(0.5f, -shakeDegrees),
            Keyframe.ofFloat(0.6f, shakeDegrees),
            Keyframe.ofFloat(0.7f, -shakeDegrees),
            Keyframe.ofFloat(0.8f, shakeDegrees),
            Keyframe.ofFloat(0.9f, -shakeDegrees),
            Keyframe.ofFloat(1f, 0f)
        )

        return ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY, pvhRotate).apply {
            // The parameter shadows the animator's own duration inside apply, so this is needed to
            // assign it to the animator.
            this.duration = duration
        }
    }
}
