/*
 * Text view that draws its text twice when an outline width is set: first filled in the normal
 * text color, then stroked in the outline color on top. Outline color, width and fake-bold come
 * from styled attributes at construction and can be changed later through setters. Switching the
 * text color inside onDraw would request a redraw, so a drawingOutline flag makes invalidate
 * ignore requests made during drawing.
 */
package com.b.w.mobile.ui.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.AutoSizeableTextView
import com.b.w.mobile.ui.core.R

@SuppressLint("RestrictedApi")
class OutlineTextView : AppCompatTextView, AutoSizeableTextView {

    /**
     * Set only for the span of onDraw's two passes.
     */
    private var drawingOutline = false
    private var outlineColor: Int = 0
    private var outlineWidth: Float = 0.toFloat()
    private val defaultStrokeWidth: Float = 0f

    private var fakeBold: Boolean = false
    private fun initAttributes(context: Context?, attrs: AttributeSet?) {
        if (attrs != null) {
            val array = context?.obtainStyledAttributes(attrs, R.styleable.C0Cggg239gg)
            array!!.run {
                // The outline color defaults to the current text color and the width to 0, which
                // turns the outline off.
                outlineColor = getColor(R.styleable.C0Cggg239gg_outlineColor, currentTextColor)
                outlineWidth = getDimension(R.styleable.C0Cggg239gg_outlineWidth, defaultStrokeWidth)
                fakeBold = getBoolean(R.styleable.C0Cggg239gg_outlineFakeBold, false)
                recycle()
            }
        }else{
            outlineColor = currentTextColor
            outlineWidth = defaultStrokeWidth
        }
        outlineWidth = this.outlineWidth
    }

    constructor(context: Context) : super(context) {
        initAttributes(context,null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context,attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context,attrs)
    }

    /**
     * The setters only store the value and request no redraw, so the change shows on the next
     * draw.
     */
    fun setOutlineColor(color: Int) {
        outlineColor = color
    }

    fun setOutlineWidth(width: Float) {
        outlineWidth = width
    }

    /**
     * Converts the width from the given unit; for example, COMPLEX_UNIT_DIP with 2 at density 3
     * gives 6 pixels.
     */
    fun setOutlineWidthWithUnit(unit: Int, width: Float) {
        this.outlineWidth =
           TypedValue.applyDimension(
                unit, width,
                getContext().resources.displayMetrics
            )
    }

    // 绘制轮廓期间切换文字颜色时不重绘
    override fun invalidate() {
        if (drawingOutline) {
            return
        }
        super.invalidate()
    }

    @SuppressLint("RestrictedApi")
    override fun onDraw(canvas: Canvas) {
        // With a width of 0 or less, a single ordinary pass is drawn.
        if (outlineWidth > 0) {
            drawingOutline = true
            val paint = getPaint()
            paint.style = Paint.Style.FILL
            paint.isFakeBoldText = fakeBold

            super.onDraw(canvas)

            //记住文字颜色
            val color = currentTextColor

            //绘制轮廓
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = outlineWidth
            // setTextColor would call invalidate; the flag set above keeps that from scheduling
            // another draw, both here and when the color is restored.
            setTextColor(outlineColor)
            super.onDraw(canvas)

            //恢复文本颜色
            setTextColor(color)
            drawingOutline = false
        } else {
            super.onDraw(canvas)
        }
    }

}
