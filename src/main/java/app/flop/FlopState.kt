/*
 * Tracks the flopped flag, the animation slot status and any running animator.
 */
package app.flop

import android.animation.Animator

data class FlopState(
    var flopped: Boolean,
    var flopAnimStatus: SlotState,
    var flopAnim : Animator? = null
)
