/*
 * Builds ready-to-start ObjectAnimator shake effects for an Android View: a horizontal
 * side-to-side jolt, or a scale pulse combined with a rotational wobble. Each method only builds
 * the animator and sets its duration, so callers must call start(). Keyframe fractions run from 0
 * to 1 across that duration. Every track begins and ends at translation 0, scale 1 or rotation 0,
 * so the view is left at those values whatever it held before.
 */
package app.animation

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.View.ROTATION
import android.view.View.SCALE_X
import android.view.View.SCALE_Y
import android.view.View.TRANSLATION_X
import com.b.w.mobile.ui.core.R

object ShakeAnimations {

    fun shakeHorizontal(view: View): ObjectAnimator {
        // getDimension returns pixels as a float, so the sideways swing matches the screen
        // density.
        val delta = view.resources.getDimension(R.dimen.Miiiii6434M)
        val propertyValuesHolder =
            PropertyValuesHolder.ofKeyframe(
                TRANSLATION_X,
                *Array<Keyframe>(8) {
                    // Eight keyframes: the offset alternates between -delta and +delta every 0.16
                    // of the run, from fraction 0.1 to 0.9, then returns to 0 at the end. Over 500
                    // ms, the keyframe at 0.26 is reached at 130 ms.
                    when (it) {
                        0 -> Keyframe.ofFloat(0f, 0f)
                        1 -> Keyframe.ofFloat(0.100f, -delta)
                        2 -> Keyframe.ofFloat(0.260f, delta)
                        3 -> Keyframe.ofFloat(0.420f, -delta)
                        4 -> Keyframe.ofFloat(0.580f, delta)
                        5 -> Keyframe.ofFloat(0.740f, -delta)
                        6 -> Keyframe.ofFloat(0.900f, delta)
                        else -> Keyframe.ofFloat(1.000f, 0f)
                    }
                })

        // The view is bound as the target here, so the animator writes translationX straight onto
        // it while running.
        return ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder).setDuration(500)
    }

    fun shake(view: View): ObjectAnimator? {
        // A factor of 1 makes the rotation peak at ±3 degrees.
        return shakeScaleAndRotate(view, 1f)
    }

    /**
     * shakeFactor scales only the rotation angles, not the scale track. A factor of 2 swings ±6
     * degrees, a negative factor mirrors the direction, and 0 leaves only the scale pulse.
     */
    fun shakeScaleAndRotate(
        view: View,
        shakeFactor: Float
    ): ObjectAnimator {

        // The view shrinks to 0.9 by fraction 0.1 and stays there until 0.2. It grows to 1.1 by
        // 0.3, holds until 0.9, then returns to 1.
        val scaleXPVH = PropertyValuesHolder.ofKeyframe(
            SCALE_X,
            Keyframe.ofFloat(0.0f, 1f),
            Keyframe.ofFloat(0.1f, 0.9f),
            Keyframe.ofFloat(0.2f, 0.9f),
            Keyframe.ofFloat(0.3f, 1.1f),
            Keyframe.ofFloat(0.4f, 1.1f),
            Keyframe.ofFloat(0.5f, 1.1f),
            Keyframe.ofFloat(0.6f, 1.1f),
            Keyframe.ofFloat(0.7f, 1.1f),
            Keyframe.ofFloat(0.8f, 1.1f),
            Keyframe.ofFloat(0.9f, 1.1f),
            Keyframe.ofFloat(1f, 1f))
        // Same keyframes as X, so the view scales uniformly without distortion.
        val scaleYPVH = PropertyValuesHolder.ofKeyframe(
            SCALE_Y,
            Keyframe.ofFloat(0.0f, 1f),
            Keyframe.ofFloat(0.1f, 0.9f),
            Keyframe.ofFloat(0.2f, 0.9f),
            Keyframe.ofFloat(0.3f, 1.1f),
            Keyframe.ofFloat(0.4f, 1.1f),
            Keyframe.ofFloat(0.5f, 1.1f),
            Keyframe.ofFloat(0.6f, 1.1f),
            Keyframe.ofFloat(0.7f, 1.1f),
            Keyframe.ofFloat(0.8f, 1.1f),
            Keyframe.ofFloat(0.9f, 1.1f),
            Keyframe.ofFloat(1f, 1f))
        val rotatePVH = PropertyValuesHolder.ofKeyframe(
            ROTATION,
            *Array(11) {
                // The angle holds at -3 * shakeFactor from fraction 0.1 to 0.2, then flips sign
                // every 0.1 until 0.9 and eases back to 0 at 1.
                when (it) {
                    0 -> {
                        Keyframe.ofFloat(
                            0f,
                            0f
                        )
                    }
                    1 -> {
                        Keyframe.ofFloat(
                            0.1f,
                            -3 * shakeFactor
                        )
                    }
                    2 -> {
                        Keyframe.ofFloat(
                            0.2f,
                            -3 * shakeFactor
                        )
                    }
                    3 -> {
                        Keyframe.ofFloat(
                            0.3f,
                            3 * shakeFactor
                        )
                    }
                    4 -> {
                        Keyframe.ofFloat(
                            0.4f,
                            -3 * shakeFactor
                        )
                    }
                    5 -> {
                        Keyframe.ofFloat(
                            0.5f,
                            3 * shakeFactor
                        )
                    }
                    6 -> {
                        Keyframe.ofFloat(
                            0.6f,
                            -3 * shakeFactor
                        )
                    }
                    7 -> {
                        Keyframe.ofFloat(
                            0.7f,
                            3 * shakeFactor
                        )
                    }
                    8 -> {
                        Keyframe.ofFloat(
                            0.8f,
                            -3 * shakeFactor
                        )
                    }
                    9 -> {
                        Keyframe.ofFloat(
                            0.9f,
                            3 * shakeFactor
                        )
                    }
                    else -> {
                        Keyframe.ofFloat(1f, 0f)
                    }
                }
            }
        )

        // All three tracks share one 1000 ms timeline, so fraction 0.3 lands at 300 ms for both
        // scale and rotation.
        return ObjectAnimator.ofPropertyValuesHolder(
            view, scaleXPVH, scaleYPVH, rotatePVH
        ).setDuration(1000)
    }
}
