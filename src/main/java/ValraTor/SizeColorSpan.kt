/*
 * A text span that scales the font size by proportion, sets its own colour and removes underline.
 */
package ValraTor

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class SizeColorSpan(@JvmField val proportion: Float, @JvmField val color: Int) : MetricAffectingSpan() {
    override fun updateMeasureState(paint: TextPaint) {
        // Scaling in the measure pass too keeps layout consistent with drawing; 0.5 on 16 px gives
        // 8 px.
        paint.textSize *= proportion
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.run {
            textSize *= proportion
            color = this@SizeColorSpan.color
            isUnderlineText = false
        }
    }
}
