/*
 * Draws one dashed line through the centre of the view, horizontally or vertically. Every
 * constructor runs initAttributes, which reads dash sizes, stroke width, colour and orientation
 * from XML attributes. onDraw then strokes the line with the shared lazy paint.
 */
package ValraTor

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.b.w.mobile.ui.core.R

class DashedLineView : View {

    // Orientation value that draws a horizontal line; any other value draws a vertical one
    var orientations: Int = 0
    var gap: Int = 0
    var aWidth: Int = 0
    var lineWidth: Int = 0
    var barColor: Int = 0
    var orientation: Int = 0

    /**
     * Built on first access, so it keeps gap, aWidth, lineWidth and barColor as they are at the
     * first draw; later changes to those fields do not reach it.
     */
    val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = barColor
            style = Paint.Style.STROKE
            strokeWidth = this@DashedLineView.lineWidth.toFloat()
            // Intervals alternate drawn and blank lengths, starting with drawn; the defaults of 5
            // and 5 px give 5 px dashes with 5 px spaces.
            pathEffect = DashPathEffect(floatArrayOf(gap.toFloat(), aWidth.toFloat()), 0f)
        }
    }

    var count: Int = 1

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context?, attrs: AttributeSet?) {
        if (attrs != null) {
            // With no attributes or a null context, every field keeps 0, which draws horizontally.
            val array: TypedArray? = context?.obtainStyledAttributes(attrs, R.styleable.Ab3Abbb50b)
            if (array != null) {
                gap = array.getDimensionPixelSize(R.styleable.Ab3Abbb50b_dashGap, 5)
                aWidth = array.getDimensionPixelSize(R.styleable.Ab3Abbb50b_dashWidth, 5)
                lineWidth = array.getDimensionPixelSize(R.styleable.Ab3Abbb50b_dashLineWidth, 3)
                barColor = array.getColor(R.styleable.Ab3Abbb50b_dashColor, Color.BLACK)
                // Falls back to orientations, so a missing attribute draws a horizontal line.
                orientation = array.getInt(R.styleable.Ab3Abbb50b_dashOrientation, orientations)
                array.recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (orientation == orientations) {
            val y: Float = height*0.5f
            // Centred vertically: a view 10 px tall puts the line at y = 5.
            canvas.drawLine(0f, y, width.toFloat(), y, paint)
        } else {
            val x = width*.5f
            canvas.drawLine(x,0f, x,height.toFloat(), paint)
        }
    }
}
