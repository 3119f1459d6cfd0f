package neo.android.ctscroge.tjb

import android.graphics.Color
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Static
import org.robolectric.util.reflector.Reflector.reflector

// Hidden strings come back empty (they are not decoded): a colour given as one parses to black, others as Android parses them.
@Implements(Color::class)
class HiddenColorShadow {
    companion object {
        @JvmStatic
        @Implementation
        fun parseColor(colorString: String): Int =
            if (colorString.isEmpty()) Color.BLACK else reflector(ColorReflector::class.java).parseColor(colorString)
    }

    @ForType(Color::class)
    interface ColorReflector {
        @Static
        @Direct
        fun parseColor(colorString: String): Int
    }
}
