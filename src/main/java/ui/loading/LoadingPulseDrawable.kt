/*
 * Draws a rounded rectangle filled with a solid color or a vertical gradient. While started, it
 * also draws a centered circle that grows by a fixed step each frame and restarts once it passes
 * half the width. start and stop set the running flag and invalidate. Each draw while running
 * advances the radius and posts a delayed message to the handler, whose only action is to
 * invalidate again, so draw and the handler together form the animation loop.
 */
package ui.loading

import app.util.StringDecoder
import android.content.Context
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
import android.os.Handler
import android.os.Message

import com.b.w.mobile.ui.core.R

class LoadingPulseDrawable(context: Context) : Drawable(), Animatable {
    private var fillPaint: Paint
    private val ripplePaint: Paint
    var gradientColors: IntArray? = null
    private var cornerRadius: Float
    private var shader: Shader? = null
    private var rippleRadius: Float
    private var rippleSpeed: Float
    private var running: Boolean = false
    private val handler: Handler

    init {
        this.cornerRadius = 54f
        this.rippleSpeed = 15f
        // The first radius is 15. The step is then replaced by the dimension resource, so the
        // first pulse starts at 15 rather than at the resource step.
        this.rippleRadius = rippleSpeed

        this.rippleSpeed = context.resources.getDimension(R.dimen.JJ6iii946ii)

        fillPaint = Paint()
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = Color.parseColor(StringDecoder.decode("", ""))

        ripplePaint = Paint()
        ripplePaint.isAntiAlias = true
        ripplePaint.style = Paint.Style.FILL
        ripplePaint.color = Color.parseColor(StringDecoder.decode("", ""))

        // The no-argument Handler binds to the constructing thread's Looper, so each redraw is
        // requested on that thread.
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                invalidateSelf()
            }
        }
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun isRunning(): Boolean {
        return running
    }

    fun setFillColor(bgColor: Int) {
        fillPaint.color = bgColor
    }

    fun setBackgroundColors(bgColors: IntArray) {
        gradientColors = bgColors
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
    }


    fun setRippleColor(rippleColor: Int) {
        ripplePaint.color = rippleColor
    }

    /**
     * The step is in pixels per frame and is applied from the next draw on.
     */
    fun setRippleSpeed(speed: Int) {
        this.rippleSpeed = speed.toFloat()
    }

    override fun draw(canvas: Canvas) {
        // The gradient is built only on the first draw after colors are set. Colors passed later
        // do not replace the shader already in use.
        if (gradientColors != null && shader == null) {
            shader = LinearGradient(
                0f, 0f, 0f, canvas.height.toFloat(),
                gradientColors!!, null, Shader.TileMode.CLAMP
            )
            fillPaint.setShader(shader)
        }

        val width = canvas.width.toFloat()
        val height = canvas.height.toFloat()

        val rect = RectF(0f, 0f, width, height)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)

        if (running) {
            val centerX = canvas.width / 2f
            val centerY = canvas.height / 2f
            canvas.drawCircle(centerX, centerY, rippleRadius, ripplePaint)

            // The threshold uses integer division. For width 300 and step 15, the radius grows 15,
            // 30, … 150, then 165; 165 is drawn, found greater than 150, and reset to 15.
            if (rippleRadius > canvas.width / 2) {
                rippleRadius = rippleSpeed // Reset the pulse
            } else {
                rippleRadius += rippleSpeed // Increase the pulse radius
            }

            // Schedule the invalidation to create a loop.
            handler.sendEmptyMessageDelayed(0, 16)
        }
    }

    override fun stop() {
        running = false
        // The next draw paints only the rectangle and posts no message, which ends the loop. The
        // radius is kept, so a later start resumes from it.
        invalidateSelf() // Invalidate the drawable to stop the animation loop.
    }

    override fun start() {
        running = true
        invalidateSelf()
    }

}
