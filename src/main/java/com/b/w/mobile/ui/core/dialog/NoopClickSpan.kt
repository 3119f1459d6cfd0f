/*
 * A clickable span that only colors text; its click handler does nothing.
 */
package com.b.w.mobile.ui.core.dialog

import ValraTor.ColorClickableSpan

import android.view.View

/**
 * 着色的 ClickableSpan，点击时无操作
 */
class NoopClickSpan(color: Int) : ColorClickableSpan(color) {
    override fun onClick(widget: View) {
        // No-op.
    }
}
