package com.b.w.mobile.ui.core.novice

import androidx.lifecycle.lifecycleScope
import app.common.TickTimer
import app.common.setVisible
import kotlinx.coroutines.delay

internal class ShowImageCoroutine(private val dialog: NoviceERewardDialog) {

    suspend fun run() {
        delay(1000)

        dialog.createPulseAnimator(dialog.binding.image)
            .start()

        dialog.binding.nextButton.setVisible()
        dialog.binding.nextButton.showHint()

        TickTimer.launchCountdown(
            seconds = 3,
            coroutineScope = dialog.lifecycleScope,
            iterator = IntStepIgnorer,
            doFinally = ClickViewRunnable(dialog)
        )

    }

}
