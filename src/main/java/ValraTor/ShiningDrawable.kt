package ValraTor

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/** ShiningButton's background: a rounded bar coloured by mode (1 normal, 2 pressed, 3 disabled) with a moving shine while running. */
class ShiningDrawable : Drawable(), Animatable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var mode = 1
    private var offset = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1500
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { offset = it.animatedValue as Float; invalidateSelf() }
    }

    fun setMode(mode: Int) {
        this.mode = mode
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        val radius = rect.height() / 2
        paint.color = when (mode) {
            2 -> Color.rgb(0xC6, 0x28, 0x28)
            3 -> Color.rgb(0x9E, 0x9E, 0x9E)
            else -> Color.rgb(0xF4, 0x43, 0x36)
        }
        canvas.drawRoundRect(rect, radius, radius, paint)
        if (isRunning) {
            val x = rect.left - rect.height() + (rect.width() + rect.height() * 2) * offset
            shinePaint.shader = LinearGradient(x - rect.height(), 0f, x, 0f, Color.TRANSPARENT, 0x80FFFFFF.toInt(), Shader.TileMode.CLAMP)
            canvas.drawRoundRect(rect, radius, radius, shinePaint)
        }
    }

    override fun start() = animator.start()

    override fun stop() {
        animator.cancel()
        invalidateSelf()
    }

    override fun isRunning(): Boolean = animator.isRunning

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
