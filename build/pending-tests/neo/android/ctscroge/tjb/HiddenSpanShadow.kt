package neo.android.ctscroge.tjb

import android.text.SpannableString
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

// Hidden strings come back empty: a span placed by the index of one (indexOf("") is 0) may end before it starts or beyond the text; such a span is left out.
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
