/*
 * Simulates a tap on the dialog's click target, but only while it is clickable.
 */
package com.b.w.mobile.ui.core.novice

class ClickViewRunnable(private val dialog: NoviceERewardDialog) : () -> Unit {
    override fun invoke() {
        dialog.binding.clickTarget.run {
            if (isClickable) performClick()
        }
    }

}
