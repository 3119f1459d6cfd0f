/*
 * One second after it starts, this step pulses the image, then reveals and bounces the next
 * button. It then starts a three-second countdown that taps the click target when it finishes.
 */
package com.b.w.mobile.ui.core.novice

import androidx.lifecycle.lifecycleScope
import app.common.TickTimer
import app.common.setVisible
import app.animation.ViewAnimations
import kotlinx.coroutines.delay

internal class ShowImageCoroutine(private val dialog: NoviceERewardDialog) {

    suspend fun run() {
        delay(1000)

        dialog.createPulseAnimator(dialog.binding.image)
            .start()

        dialog.binding.nextButton.setVisible()
        ViewAnimations.createDialogBounce(dialog.binding.nextButton).start()

        // Ticks are ignored and only the finish acts, performing a click on the target if it is
        // still clickable.
        TickTimer.launchCountdown(
            totalSeconds = 3,
            scope = dialog.lifecycleScope,
            onTick = IntStepIgnorer,
            onFinish = ClickViewRunnable(dialog)
        )

    }

}
