/*
 * A progress bar View that fills a rounded region, as wide as the progress fraction, with
 * alternating slanted stripes in two colors. XML attributes set the progress, sizes, colors and
 * animation. A ValueAnimator repeatedly sweeps angle from 0 to 360, and each change invalidates
 * the view, so onDraw shifts every stripe right by angle pixels and the stripes appear to move.
 * The animator runs from construction or attach when autoStart is set, and it is cancelled on
 * detach.
 */
package ValraTor

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.b.w.mobile.ui.core.R

class StripedProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val primaryPaint = Paint().apply { style = Paint.Style.FILL }
    private val secondaryPaint = Paint().apply { style = Paint.Style.FILL }

    private val stripePath = Path()

    // 进度相关
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var maxProgress: Int = 100
        set(value) {
            field = value; invalidate()
        }

    // 动画角度
    private var angle = 0f
        set(value) {
            field = value; invalidate()
        }

    // 样式属性
    private var cornerRadius: Float = 20f
        set(value) {
            field = value; invalidate()
        }
    /**
     * Horizontal distance by which a stripe's bottom edge sits left of its top edge, which gives
     * the slant.
     */
    private var slantOffset: Float = 45f
    private var stripeWidth: Float = 20f
    /**
     * Inset applied on every side of the clip region and to the stripes' top and bottom.
     */
    private var padding: Float = 0f
    private var autoStart: Boolean = false
    private var duration: Long = 3000

    // 动画器
    private val animator by lazy {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        ValueAnimator.ofFloat(0f, 360f).apply {
            duration = this@StripedProgressView.duration
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener { angle = it.animatedValue as Float }
        }
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.StripedProgressView,
            0, 0
        ).apply {
            try {
                progress = getInt(R.styleable.StripedProgressView_progress, 0)
                maxProgress = getInt(R.styleable.StripedProgressView_maxProgress, 100)
                cornerRadius = getDimension(R.styleable.StripedProgressView_cornerRadius, 20f)
                stripeWidth = getDimension(R.styleable.StripedProgressView_stripeWidth, 20f)
                slantOffset = getDimension(R.styleable.StripedProgressView_slantOffset, 45f)
                padding = getDimension(R.styleable.StripedProgressView_padding, 0f)
                autoStart = getBoolean(R.styleable.StripedProgressView_autoStart, false)
                duration =
                    getInteger(R.styleable.StripedProgressView_duration, 2000).toLong()
                // If the attribute is missing, the color defaults to 0, which is fully
                // transparent.
                primaryPaint.color =
                    getColor(R.styleable.StripedProgressView_primaryColor, 0)
                secondaryPaint.color =
                    getColor(R.styleable.StripedProgressView_secondaryColor, 0)
            } finally {
                recycle()
            }
        }
        if (autoStart) start()
    }

    /**
     * Does not invalidate, so the new color shows only on the next redraw.
     */
    fun setPrimaryColor(color1: Int) {
        primaryPaint.color = color1
    }

    fun setSecondaryColor(color2: Int) {
        secondaryPaint.color = color2
    }

    /**
     * Replaces the background only when it is a plain ColorDrawable; any other background, or
     * none, is left unchanged.
     */
    fun applyRoundedBackground(bgColor: Int, sColor: Int) {
        if (background is ColorDrawable) {
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(bgColor)
                setStroke(resources.getDimension(R.dimen.stroke_width).toInt(), sColor)
                // The qualified this reads the view's radius, not the drawable's own cornerRadius
                // property that apply brings into scope.
                cornerRadius = this@StripedProgressView.cornerRadius
            }
            background = drawable
        }
    }

    fun start() = animator.start()
    /**
     * Cancelling leaves angle at its current value, so the stripes freeze in place. When
     * onDetachedFromWindow calls this, it also creates the animator if it was never started.
     */
    fun stop() = animator.cancel()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoStart) start()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // For example, width 300, progress 40 and maxProgress 100 give a fraction of 0.4 and a
        // filled width of 120 px.
        val fraction = progress.toFloat() / maxProgress
        val progressWidth = width * fraction

        val clipRect = RectF(padding, padding, progressWidth - padding, height - padding)
        canvas.save()
        // The path is first used as the clip shape and then reset for each stripe; the clip
        // already applied stays in force until restore.
        stripePath.reset()
        stripePath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(stripePath)

        // Two extra stripes cover the partial stripe at the right end and the slanted overhang.
        // With stripeWidth 20 and progressWidth 120, this gives 8.
        val stripeCount = (progressWidth / stripeWidth).toInt() + 2

        // Starting at i = -24 puts the first stripes at negative x. With stripeWidth 20 that is
        // 480 px to the left, more than the 360 px maximum angle shift, so the left end stays
        // covered.
        for (i in -3 * 8 until stripeCount) {
            val baseX = i * stripeWidth + angle
            // Each stripe starts 1 px before its slot and overlaps its neighbor, so no seam shows
            // between adjacent stripes.
            val left = baseX - 1f
            val right = left + stripeWidth + 1f
            // Kotlin's % gives -1 for negative odd i, so odd indices on both sides of zero use the
            // secondary paint.
            val paint = if ((i % 2 == 0)) primaryPaint else secondaryPaint

            stripePath.reset()
            stripePath.moveTo(left, padding)
            stripePath.lineTo(right, padding)
            stripePath.lineTo(right - slantOffset, height - padding)
            stripePath.lineTo(left - slantOffset, height - padding)
            stripePath.close()

            canvas.drawPath(stripePath, paint)
        }

        canvas.restore()
    }
}
