package com.b.w.mob.ui.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The home tabs' battery: an outlined body filled up to the level, green and with a moving wave while charging. */
class BatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    var level = 0
        private set
    var isCharging = false
        private set
    private var maxLevel = 100f
    private var showWave = false
    private var wavePhase = 0f
    private val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.DKGRAY
    }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setLevel(level: Int) {
        this.level = level
        invalidate()
    }

    fun setMaxLevel(maxLevel: Float) {
        this.maxLevel = maxLevel
        invalidate()
    }

    fun setCharging(charging: Boolean) {
        isCharging = charging
        invalidate()
    }

    fun setShowWave(show: Boolean) {
        showWave = show
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (120 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size / 2, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        rect.set(2f, h * 0.06f, w - 2f, h - 2f)
        canvas.drawRect(rect, outline)
        canvas.drawRect(w * 0.35f, 0f, w * 0.65f, h * 0.06f, outline)
        val ratio = (level / maxLevel).coerceIn(0f, 1f)
        fill.color = if (isCharging) Color.rgb(0x43, 0xA0, 0x47) else Color.rgb(0x1E, 0x88, 0xE5)
        val top = rect.bottom - (rect.height() - 8f) * ratio
        canvas.drawRect(rect.left + 4f, top, rect.right - 4f, rect.bottom - 4f, fill)
        if (showWave && isCharging && ratio > 0f) {
            fill.color = Color.argb(0x66, 0xFF, 0xFF, 0xFF)
            val waveTop = top + (rect.bottom - top) * wavePhase
            canvas.drawRect(rect.left + 4f, waveTop, rect.right - 4f, minOf(waveTop + 6f, rect.bottom - 4f), fill)
            wavePhase = (wavePhase + 0.02f) % 1f
            postInvalidateOnAnimation()
        }
    }
}
