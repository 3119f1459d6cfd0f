/*
 * On each animation frame, formats the animator's current value with the format string and shows
 * the result in the TextView.
 */
package ValraTor

import android.animation.ValueAnimator
import android.widget.TextView

class TextUpdateListener(private val textView: TextView, private val format: String) :
        ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        textView.text = String.format(format, value)
    }
}
