package com.b.w.mobile.ui.core.dialog

import app.logging.Logger.AdLogger
import app.util.StringLookup.StringDecoder
import kotlinx.coroutines.delay

// Checks the ad container's window focus every 333 ms and reports changes to the dialog.
internal suspend fun CommonProgressRPBDialog.pollWindowFocus() {
    delay(333)
    while(true) {
        val hasFocus = binding.adContainer.hasWindowFocus()
        AdLogger.log(StringDecoder.decode("", "") + hasFocus + StringDecoder.decode("", "") + resumePending)
        if (resumePending != hasFocus) {
            if (hasFocus) {
                setTimerFocused(true)
            } else {
                setTimerFocused(false)
            }
            resumePending = hasFocus
        }
        delay(333)
    }
}
