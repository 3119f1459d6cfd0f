/*
 * Holds one process-wide Context; init must run first, since requireContext throws while it is
 * null.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppContext {
    @JvmField
    var context: Context? = null

    fun requireContext(): Context = context!!

    fun init(context: Context) {
        this.context = context
    }
}
