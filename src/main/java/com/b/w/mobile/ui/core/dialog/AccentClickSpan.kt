/*
 * Colors the closing part of a hint text; tapping it does nothing.
 */
package com.b.w.mobile.ui.core.dialog

import ValraTor.ColorClickableSpan

import android.view.View

/**
 * 提示文字末段的着色 Span，点击时无操作
 */
class AccentClickSpan(color: Int) : ColorClickableSpan(color) {
    override fun onClick(widget: View) {}

}
