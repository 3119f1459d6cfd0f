package ValraTor

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

fun TextView.animateNumber(startNumber: Number = 0f, endNumber: Number, duration: Long) {
    val valueAnimator = ValueAnimator.ofFloat(startNumber.toFloat(), endNumber.toFloat()).setDuration(
            duration
    )
    val pattern = Mvv187v6Mvv.A6aa180aAaa_2.A0sA972ssss("", "") +
            Mvv187v6Mvv.A6aa180aAaa_2.A0sA972ssss(if (endNumber is Float) "" else "", "") + "f"
    valueAnimator.interpolator = AccelerateInterpolator()
    valueAnimator.addUpdateListener(TextUpdateListener(this, pattern))
    valueAnimator.start()
}
