package com.b.w.mob.ui.home.normal

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that starts [animator] after a 400 ms delay.
 */
class DelayedAnimatorStartLambda(private val animator: android.animation.ValueAnimator) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(400L)
        animator.start()
    }
}
