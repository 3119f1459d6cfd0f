package app.logging

import android.util.Log

/**
 * 日志门面: 日志交给 plant 进来的 [Tree] 输出 (LogConfig 种下 PrintableTree); [AdLogger] 是广告日志
 */
object Logger {

    private val trees = mutableListOf<Tree>()

    private val untagged = TaggedLogger(null)

    fun plant(tree: Tree) {
        synchronized(trees) { trees.add(tree) }
    }

    fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val planted = synchronized(trees) { trees.toList() }
        planted.forEach { it.log(priority, tag, message, t) }
    }

    fun log(message: Any?) = untagged.log(message)

    fun d(message: Any?) = untagged.d(message)

    fun tag(tag: String) = TaggedLogger(tag)

    fun withTag(tag: String) = TaggedLogger(tag)

    fun forTag(tag: String) = TaggedLogger(tag)

    fun tagged(tag: String) = TaggedLogger(tag)

    open class Tree {
        open fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            val text = if (t == null) message else message + '\n' + Log.getStackTraceString(t)
            Log.println(priority, tag ?: Logger::class.java.simpleName, text)
        }
    }

    open class TaggedLogger(private val tag: String?) {

        private fun log(priority: Int, message: Any?, t: Throwable? = null) =
            Logger.log(priority, tag, message.toString(), t)

        fun log(message: Any?) = log(Log.INFO, message)

        fun write(message: Any?) = log(Log.INFO, message)

        fun d(message: Any?) = log(Log.DEBUG, message)

        fun debug(message: Any?) = log(Log.DEBUG, message)

        fun logDebug(message: Any?) = log(Log.DEBUG, message)

        fun info(message: Any?) = log(Log.INFO, message)

        fun logInfo(message: Any?) = log(Log.INFO, message)

        fun warn(message: Any?) = log(Log.WARN, message)

        fun logWarning(message: Any?) = log(Log.WARN, message)

        fun e(message: Any?) = log(Log.ERROR, message)

        fun error(message: Any?) = log(Log.ERROR, message)

        fun logError(message: Any?) = log(Log.ERROR, message)

        fun logError(message: String, t: Throwable?) = log(Log.ERROR, message, t)
    }

    /**
     * 广告日志, 标签为 AdLogger; tag/getLogger 等给出其他标签的日志
     */
    object AdLogger : TaggedLogger(AdLogger::class.java.simpleName) {

        @JvmField
        val instance = this

        @JvmField
        val logger = this

        fun tag(tag: String) = TaggedLogger(tag)

        fun forTag(tag: String) = TaggedLogger(tag)

        fun withTag(tag: String) = TaggedLogger(tag)

        fun tagged(tag: String) = TaggedLogger(tag)

        fun getLogger(tag: String) = TaggedLogger(tag)

        fun getTracker(tag: String) = TaggedLogger(tag)

        fun getInstance(tag: String) = TaggedLogger(tag)

        fun logError(tag: String, message: String, t: Throwable?) = TaggedLogger(tag).logError(message, t)
    }
}
