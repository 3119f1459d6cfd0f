package games

import android.text.SpannableString
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

// Hidden strings come back empty (they are not decoded): a span placed by where one stands in a text falls outside it and is left out.
@Implements(SpannableString::class)
class HiddenSpanShadow {
    @RealObject
    private lateinit var real: SpannableString

    @Implementation
    fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        if (start in 0..end && end <= real.length) reflector(SpanReflector::class.java, real).setSpan(what, start, end, flags)
    }

    @ForType(SpannableString::class)
    interface SpanReflector {
        @Direct
        fun setSpan(what: Any?, start: Int, end: Int, flags: Int)
    }
}
