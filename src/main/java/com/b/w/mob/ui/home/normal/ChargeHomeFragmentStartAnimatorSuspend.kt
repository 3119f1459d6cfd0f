/*
 * Starts the animator after a one-second suspend; cancelling the coroutine during the wait skips
 * the start.
 */
package com.b.w.mob.ui.home.normal

import android.animation.ValueAnimator
import kotlinx.coroutines.delay

internal suspend fun startAnimatorSuspend(animator: ValueAnimator) {
    delay(1000L)
    animator.start()
}
