/*
 * Fills its bounds with a rectangle that stops arcHeight pixels above the bottom, then fills a
 * quadratic curve that closes the gap, so the lower edge bulges outward. Both shapes use one
 * Paint. With exactly one color the paint is solid. Otherwise it is a vertical linear gradient
 * over the full height, with its stops spaced evenly by computeStops. Alpha and color filters are
 * ignored.
 */
package ValraTor

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

class ArcGradientDrawable(
    private val arcHeight: Int, // 圆弧的高度（控制圆弧程度）
    private vararg val bgColor: Int // 渐变色数组
) : Drawable() {

    /**
     * Returns one position per color, evenly spaced from 0 to 1. For example, three colors give a
     * gap of 0.5 and the stops [0, 0.5, 1].
     */
    private fun computeStops(): FloatArray {
        val colors = bgColor
        if (colors.size < 2) return floatArrayOf(1f)

        val count = colors.size
        val gap = 1f / (count - 1)

        val positions = ArrayList<Float>()
        var value = 0f
        while (positions.size < count - 1) {
            positions.add(value)
            value += gap
        }
        // The last stop is written as exactly 1f rather than the accumulated sum, so float
        // rounding in the repeated additions cannot leave it short of 1.
        positions.add(1f)

        return positions.toFloatArray()
    }

    override fun draw(canvas: Canvas) {

        val width = bounds.width()
        val height = bounds.height()

        // 绘制矩形区域
        val paint = Paint()
        paint.isAntiAlias = true

        if (bgColor.size == 1) {
            // 如果只有一个颜色，绘制单色背景
            paint.color = bgColor[0]
        } else {
            // 创建线性渐变
            val shader = LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                bgColor, computeStops(), Shader.TileMode.CLAMP
            )
            paint.setShader(shader)
        }
        paint.setStyle(Paint.Style.FILL)
        // The rectangle ends at height - arcHeight. For example, with height 100 and arcHeight 20
        // it covers y from 0 to 80.
        canvas.drawRect(Rect(0, 0, width, height - arcHeight), paint)

        // 绘制底部向外凸出的圆弧
        val path = Path()
        path.moveTo(0f, (height - arcHeight).toFloat()) // 起点在矩形底部
        // The control point sits at the bottom center, so the curve's midpoint reaches only height
        // - arcHeight/2. In the 100/20 example, the curve dips to y = 90.
        path.quadTo(
            (width / 2).toFloat(), height.toFloat(),
            width.toFloat(), (height - arcHeight).toFloat() // 控制点在底部中间
        )
        // With FILL style the open path is filled as if closed back to its start, which gives the
        // area between the chord and the curve.
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
