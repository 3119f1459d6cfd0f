/*
 * After a 180 ms pause, shows the scale layer and animates its scale over 450 ms. When the
 * animation ends, it hands off to the image step.
 */
package com.b.w.mobile.ui.core.novice

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import app.common.setVisible
import kotlinx.coroutines.delay

internal class ScaleAnimationCoroutine(private val dialog: NoviceERewardDialog) {

    suspend fun run() {
        delay(180)

        dialog.binding.scaleLayer.setVisible()
        //执行动画
        val valueAnimator =
            ValueAnimator.ofFloat(0.75f, 1.1f, 1.0f).apply {
                duration = 450L
                interpolator = LinearInterpolator()
                addUpdateListener(ScaleUpdateListener(dialog, this))
                addListener(AnimatorEndLauncher(dialog))
            }
        valueAnimator.start()

    }

}
