package neo.android.ctscroge.tjb

import android.text.SpannableString
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

// Hidden strings come back empty: a span placed by where one is found (index 0) can fall outside the text; it is left out.
@Implements(SpannableString::class)
class HiddenSpanShadow {
    @RealObject
    private lateinit var realObject: SpannableString

    @Implementation
    fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        if (start in 0..end && end <= realObject.length) reflector(SpannableReflector::class.java, realObject).setSpan(what, start, end, flags)
    }

    @ForType(SpannableString::class)
    interface SpannableReflector {
        @Direct
        fun setSpan(what: Any?, start: Int, end: Int, flags: Int)
    }
}
