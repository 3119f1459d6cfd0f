/*
 * Draws a ring-shaped progress indicator: a track arc of totalAngle degrees from startAngle, with
 * a progress arc over it whose sweep is progress as a share of max. initAttributes reads the XML
 * attributes, configures the shared paint and calls update, which turns progress into sweepAngle
 * and, when animated, starts an ObjectAnimator. onDraw fits the radius to the view, then draws the
 * track and the progress arc on a possibly rotated canvas and reports the shown value to the
 * listener. setMax and setTotalAngle change sweepAngle only at the next update, which setProgress
 * runs.
 */
package app.text2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.util.StringLookup.StringDecoder
import com.b.w.mob.ui.home.R
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min

class CircleProgressView : View {
    /**
     * Called from drawProgress during every draw, so it fires once per frame, not just when the
     * value changes.
     */
    interface ProgressListener {
        fun onProgress(progress: Float)
    }

    private var strokeWidth = 0f
    private var strokeCap = 0
    private var radius = 0f
    private var startAngle = 0f
    private var rotationAngle = 0f
    private var trackColor = 0
    private var gradientEnabled = false
    private var progressColor = 0
    private var gradientStartColor = 0
    private var gradientEndColor = 0
    private var animated = false
    private var progress = 0f
    private var sweepAngle = 0f
    /**
     * Sweep in degrees drawn while animated; update resets it to 0, so each animation starts from
     * an empty arc.
     */
    private var animatedSweepAngle = 0f
    private var progressListener: ProgressListener? = null
    private var animator: ObjectAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Each constructor assigns these three before initAttributes, which then overwrites them with
     * attribute values using the same defaults.
     */
    private var totalAngle: Float
    private var duration: Long
    private var max: Float

    constructor(context: Context) : super(context) {
        totalAngle = 360f
        duration = 500
        max = 1f
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        totalAngle = 360f
        duration = 500
        max = 1f
        initAttributes(attrs)
    }

    /**
     * The shader is cleared because drawProgress may have left a SweepGradient on the shared paint
     * during the previous frame.
     */
    fun drawTrack(c: Canvas, r: RectF) {
        paint.shader = null
        paint.color = trackColor
        c.drawArc(r, startAngle, totalAngle, false, paint)
    }

    /**
     * With a gradient, the shader overrides the colour set first; without one, the paint has no
     * shader because drawTrack cleared it. Mid-animation, the reported value converts degrees
     * back, e.g. angle 90, max 100, totalAngle 360 gives 25.
     */
    fun drawProgress(c: Canvas, cx: Int, cy: Int, r: RectF) {
        paint.color = progressColor
        if (gradientEnabled)
            paint.shader = SweepGradient(cx.toFloat(), cy.toFloat(), gradientStartColor, gradientEndColor)
        if (animated) {
            c.drawArc(r, startAngle, animatedSweepAngle, false, paint)
            progressListener?.onProgress(if (animatedSweepAngle == sweepAngle) progress else animatedSweepAngle * max / totalAngle)
        } else {
            c.drawArc(r, startAngle, sweepAngle, false, paint)
            progressListener?.onProgress(progress)
        }
    }

    /**
     * For AT_MOST (wrap_content), requests the diameter plus the stroke on both sides plus left
     * and right padding, capped by the offered size, e.g. radius 40 and stroke 4 give 88 plus
     * padding. Other modes return the spec size. Height uses this same sum.
     */
    fun measureSize(measureSpec: Int): Int {
        val spec = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return if (spec == MeasureSpec.AT_MOST) {
            min((ceil((radius.toDouble() + strokeWidth) * 2) + paddingLeft + paddingRight).toInt(), size)
        } else size
    }

    fun initAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.A4e742Aeeee).also {
            strokeWidth = it.getDimension(R.styleable.A4e742Aeeee_strokeWidth, 0f)
            strokeCap = it.getInt(R.styleable.A4e742Aeeee_circleStrokeCap, 0)
            radius = it.getDimension(R.styleable.A4e742Aeeee_circleRadius, 0f)
            startAngle = it.getFloat(R.styleable.A4e742Aeeee_startAngle, 0f)
            rotationAngle = it.getFloat(R.styleable.A4e742Aeeee_rotationAngle, 0f)
            totalAngle = it.getFloat(R.styleable.A4e742Aeeee_totalAngle, 360f)
            trackColor = it.getColor(R.styleable.A4e742Aeeee_trackColor, Color.parseColor(StringDecoder.decode("", "")))
            gradientEnabled = it.getBoolean(R.styleable.A4e742Aeeee_gradientEnabled, false)
            progressColor = it.getColor(R.styleable.A4e742Aeeee_progressColor, Color.parseColor(StringDecoder.decode("", "")))
            gradientStartColor = it.getColor(R.styleable.A4e742Aeeee_gradientStartColor, Color.parseColor(StringDecoder.decode("", "")))
            gradientEndColor = it.getColor(R.styleable.A4e742Aeeee_gradientEndColor, Color.parseColor(StringDecoder.decode("", "")))
            animated = it.getBoolean(R.styleable.A4e742Aeeee_animated, false)
            duration = it.getInt(R.styleable.A4e742Aeeee_animDuration, 500).toLong()
            max = it.getFloat(R.styleable.A4e742Aeeee_maxValue, 1f)
            progress = it.getFloat(R.styleable.A4e742Aeeee_progressValue, 0f)
            // Runs after every field is read, so the paint and the initial sweep use the attribute
            // values.
            setupPaint()
            update()
        }
    }

    fun setAnimated(animated: Boolean) {
        this.animated = animated
    }

    fun setTrackColor(color: Int) {
        trackColor = color
    }

    /**
     * Redraws on every call, so calling it once per frame moves the progress arc.
     */
    fun setAnimatedSweepAngle(angle: Float) {
        animatedSweepAngle = angle
        invalidate()
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setGradientEndColor(gradientEndColor: Int) {
        this.gradientEndColor = gradientEndColor
    }

    fun setMax(max: Float) {
        this.max = max
    }

    fun setProgressListener(progressListener: ProgressListener) {
        this.progressListener = progressListener
    }

    fun setupPaint() {
        paint.strokeWidth = strokeWidth
        // Attribute value 1 means round, 2 means square, and any other value means butt.
        when (strokeCap) {
            1 -> paint.strokeCap = Paint.Cap.ROUND
            2 -> paint.strokeCap = Paint.Cap.SQUARE
            else -> paint.strokeCap = Paint.Cap.BUTT
        }
        paint.style = Paint.Style.STROKE
    }

    /**
     * Values above max are clamped by update.
     */
    fun setProgress(p: Float) {
        progress = p
        update()
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    fun setRotationAngle(angle: Float) {
        rotationAngle = angle
    }

    fun setGradientStartColor(gradientStartColor: Int) {
        this.gradientStartColor = gradientStartColor
    }

    fun setStartAngle(angle: Float) {
        startAngle = angle
    }

    /**
     * Unlike the other setters, this pushes the value to the paint straight away.
     */
    fun setStrokeWidth(width: Float) {
        strokeWidth = width
        setupPaint()
    }

    fun setTotalAngle(angle: Float) {
        totalAngle = angle
    }

    fun setGradientEnabled(gradientEnabled: Boolean) {
        this.gradientEnabled = gradientEnabled
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            val w = width
            val h = height
            val cx = w / 2
            val cy = h / 2
            // Space left after padding and after the stroke on both sides.
            val draw = w - paddingLeft - paddingRight - 2 * strokeWidth
            val drawOnVertical = h - paddingTop - paddingBottom - 2 * strokeWidth
            // The result is stored back, so radius can only shrink across draws. E.g. a 200x120
            // view with stroke 10 and no padding gives 180 and 100, so a radius of 80 becomes 50.
            radius = min(floor(min(draw, drawOnVertical) / 2), radius)
            // save and restore keep the rotation from affecting later drawing on this canvas.
            it.save()
            if (rotationAngle != 0f) it.rotate(rotationAngle, cx.toFloat(), cy.toFloat())
            val rect = RectF((cx - radius), (cy - radius), (cx + radius), (cy + radius))
            drawTrack(it, rect)
            drawProgress(it, cx, cy, rect)
            it.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec))
    }

    fun update() {
        // Only values above max are changed. E.g. progress 0.5, max 1 and totalAngle 270 give a
        // sweep of 135.
        progress = min(progress, max)
        sweepAngle = progress / max * totalAngle
        animatedSweepAngle = 0f
        if (animated) {
            // The previous animation is cancelled so that two animators do not run at once.
            animator?.cancel()
            animator = ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), sweepAngle).apply {
                duration = this@CircleProgressView.duration
                start()
            }
        }
        // Also redraws when not animated, and the full sweepAngle is then drawn at once.
        invalidate()
    }
}
