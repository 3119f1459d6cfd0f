package com.b.w.mobile.ui.core.novice

import ValraTor.animateNumber
import android.widget.TextView

// Shows a reward amount on the novice dialogs; with animate it counts up to it.
fun TextView.setAmountText(text: String, animate: Boolean = true) {
    if (animate) animateNumber(endNumber = text.toFloat(), duration = 1000L) else this.text = text
}
