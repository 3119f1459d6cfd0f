/*
 * A Logger tree that forwards to the base implementation only while printable is set; both flags
 * can be changed at runtime.
 */
package app.logconfig

import app.logging.Logger

class PrintableTree(
    arg_printable: Boolean, 
    arg_writeable: Boolean
) : Logger.Tree() {
    var printable:Boolean = arg_printable
    var writeable:Boolean = arg_writeable

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (printable) {
            super.log(priority, tag, message, t)
        }
    }

    fun discard(priority: Int, tag: String, message: String, t: Throwable) {
    }
}
