/*
 * Keeps one PrintableTree planted into Logger and lets its flags be toggled later; install must
 * run before the setters take effect.
 */
package app.logconfig

import android.os.Environment
import app.logging.Logger
import app.util.StringLookup

object LogConfig {
    private lateinit var tree: PrintableTree
    fun install(builder: Builder) {
        tree = PrintableTree(builder.printable, builder.writeable)
        Logger.plant(tree)
    }

    fun setPrintable(printable: Boolean) {
        // Before install, the setters do nothing instead of throwing on the uninitialized
        // lateinit.
        if (::tree.isInitialized) {
            tree.printable = printable
        }
    }

    fun setWriteable(writeable: Boolean) {
        if (::tree.isInitialized) {
            tree.writeable = writeable
        }
    }

    class Builder {
        /**
         * Both flags default to off, so a default Builder installs a tree that prints nothing.
         */
        var printable: Boolean = false
        var writeable: Boolean = false
        var dataPath: String =
            Environment.getDataDirectory().absolutePath + StringLookup.decode("", "")

        var cachePath: String =
            Environment.getDataDirectory().absolutePath + StringLookup.decode("", "")
        var tag: String = ""
        var suffix: String = ""
    }
}
