package app.ads

import app.util.StringDecoder
import kotlin.jvm.internal.Intrinsics

object ParamChecker {
    // Null check of three values; each value's parameter name is decoded from the two strings before it
    @JvmStatic
    fun checkParams(
        obj1: String?,
        obj2: String?,
        field1: String?,
        obj3: String?,
        obj4: String?,
        field2: String?,
        obj5: String?,
        obj6: String?,
        field3: String?
    ) {
        Intrinsics.checkNotNullParameter(field1, StringDecoder.decode(obj1, obj2))
        Intrinsics.checkNotNullParameter(field2, StringDecoder.decode(obj3, obj4))
        Intrinsics.checkNotNullParameter(field3, StringDecoder.decode(obj5, obj6))
    }
}
