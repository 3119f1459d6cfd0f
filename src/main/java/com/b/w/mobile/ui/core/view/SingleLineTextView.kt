/*
 * A text view that turns off font padding and passes every text set on it through
 * applyCenteredLineHeight. That method wraps the text in a line-height span. The span's callback
 * measures the glyphs with the view's own paint and moves each line's ascent and descent toward
 * those bounds, so the space above and below the text comes out even.
 */
package com.b.w.mobile.ui.core.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads

/**
 * 统一修复单行文本垂直居中
 */
open class SingleLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // With font padding on, the first and last lines would get extra space beyond the ascent
        // and descent that the span adjusts.
        setIncludeFontPadding(false)
    }

    fun applyCenteredLineHeight(text: CharSequence?): SpannableStringBuilder? {
        // A null text is passed on as null, so setText(null) still clears the view.
        if (text == null) return null
        val spannableText = SpannableStringBuilder(text)
        spannableText.setSpan(object : LineHeightSpan {
            override fun chooseHeight(
                text: CharSequence,
                start: Int,
                end: Int,
                spanstartv: Int,
                lineHeight: Int,
                fm: Paint.FontMetricsInt
            ) {
                val textBound = Rect()
                // The bounds cover the whole text handed to the callback, not just start..end.
                paint.getTextBounds(
                    text.toString(),
                    0,
                    text.length,
                    textBound
                )

                // 按文字实际边界收缩行高，使上下留白对称
                val originalHeight = fm.descent - fm.ascent
                // The target height is never less than the text size in pixels.
                val textHeight = Math.max(
                    getTextSize().toInt(),
                    textBound.bottom - textBound.top
                )
                val topGap = Math.abs(fm.ascent - textBound.top)
                val bottomGap = fm.descent - textBound.bottom
                val smallGap = Math.min(topGap, bottomGap)
                // Example: ascent -30, descent 8, bounds top -22 and bottom 2, text size 24. That
                // gives originalHeight 38, textHeight 24, topGap 8 and bottomGap 6. halfSpace is
                // 7, which is not below 6, and topGap is not below bottomGap, so the else branch
                // sets descent 2 and ascent -22.
                val halfSpace: Int = (originalHeight - textHeight) / 2
                if (halfSpace < smallGap) {
                    fm.ascent += halfSpace
                    fm.descent -= halfSpace
                } else if (topGap < bottomGap) {
                    // When the top gap is smaller, ascent is pinned to the glyph top and the line
                    // extends textHeight downward.
                    fm.ascent = textBound.top
                    fm.descent = fm.ascent + textHeight
                } else {
                    fm.descent = textBound.bottom
                    fm.ascent = fm.descent - textHeight
                }
            }
        }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableText
    }

    /**
     * Every setText call is routed through the span, including text given in layout attributes.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(
            applyCenteredLineHeight(
                text
            ), type
        )
    }
}
