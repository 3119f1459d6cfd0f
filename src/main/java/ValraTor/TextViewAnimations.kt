/*
 * Counts a TextView's number from startNumber to endNumber over duration, with acceleration. It
 * uses a float ValueAnimator whose TextUpdateListener rewrites the text on every frame.
 */
package ValraTor

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import app.util.StringDecoder

fun TextView.animateNumber(startNumber: Number = 0f, endNumber: Number, duration: Long) {
    val valueAnimator = ValueAnimator.ofFloat(startNumber.toFloat(), endNumber.toFloat()).setDuration(
            duration
    )
    // The pattern depends on whether endNumber is a Float, yet the animated value is always a
    // Float because ofFloat is used.
    val pattern = StringDecoder.decode("", "") +
            StringDecoder.decode(if (endNumber is Float) "" else "", "") + "f"
    valueAnimator.interpolator = AccelerateInterpolator()
    valueAnimator.addUpdateListener(TextUpdateListener(this, pattern))
    valueAnimator.start()
}
