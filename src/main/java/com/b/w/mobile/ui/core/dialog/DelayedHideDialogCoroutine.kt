/*
 * Waits 100 ms, then calls observeWithdrawItems on the dialog.
 */
package com.b.w.mobile.ui.core.dialog

import kotlinx.coroutines.delay

internal suspend fun CommonProgressRPBDialog.delayedHideDialog() {
    delay(100)
    observeWithdrawItems()
}
