/*
 * Runs a subclass's setup in two stages, each at most once, and times each stage with
 * SystemClock.elapsedRealtime and logs it with the subclass priority. init first runs onBasicInit
 * and then runs onExtraInit, but only while the current AdConfig reports ads enabled. When
 * shouldRunOnMainThread is true, both stages are posted to the main looper instead of running on
 * the caller's thread.
 */
package app.init

import ad.config.AppContextHolder
import ad.config.StrategyManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.util.StringDecoder
import app.logging.Logger.AdLogger

abstract class AppInitializer {
    @JvmField
    var basicInitDone = false
    @JvmField
    var extraInitDone = false

    /**
     * Asks StrategyManager for the platform name mapped to this initializer's priority; the result
     * is nullable.
     */
    fun getStorageKey(): String? = StrategyManager.getInstance().getPlatformName(getPriority())

    fun init(context: Context) {
        // extraInitDone guards the onBasicInit stage, so only the first init call runs it.
        if (!extraInitDone) {
            // A posted stage runs later, so extraInitDone becomes true before onBasicInit has
            // actually run.
            if (shouldRunOnMainThread()) Handler(Looper.getMainLooper()).post { this.timedInitBasic(context) }
            else {
                val start = SystemClock.elapsedRealtime()
                onBasicInit(context)
                AdLogger.withTag(StringDecoder.decode("", "")).log(
                    StringDecoder.decode("", "") + this.getPriority() + StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - start) + StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }
            extraInitDone = true
        }

        // basicInitDone guards the onExtraInit stage.
        if (basicInitDone) return

        // The second init stage runs only when the current config allows it
        val isEnabled = AppContextHolder.getConfigOrDefault().isAdEnabled()
        // Returning here leaves basicInitDone false, so a later init call tries this stage again
        // under the config current at that time.
        if (!isEnabled) return
        if (shouldRunOnMainThread()) Handler(Looper.getMainLooper()).post { this.timedInitExtra(context) }
        else {
            val start = SystemClock.elapsedRealtime()
            onExtraInit(context)
            AdLogger.withTag(StringDecoder.decode("", "")).log(
                StringDecoder.decode("", "") + this.getPriority() + StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - start) + StringDecoder.decode(
                    "",
                    ""
                )
            )
        }
        // Set as soon as the stage is posted or run, so a repeat call cannot queue it a second
        // time.
        basicInitDone = true
    }

    /**
     * Subclasses return true to move both stages onto the main looper.
     */
    open fun shouldRunOnMainThread(): Boolean = false
    fun isBasicInitDone(): Boolean = basicInitDone
    fun isExtraInitDone(): Boolean = extraInitDone
    open fun onBasicInit(context: Context) {}
    abstract fun onExtraInit(context: Context)
    abstract fun getPriority(): Int

    /**
     * Posted form of the inline first stage: times onBasicInit and logs the priority with the
     * elapsed milliseconds.
     */
    private fun timedInitBasic(context: Context) {
        val start = SystemClock.elapsedRealtime()
        onBasicInit(context)
        AdLogger.withTag(StringDecoder.decode("", "")).log(
            StringDecoder.decode(
                "",
                ""
            ) + getPriority() + StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - start) + StringDecoder.decode("", "")
        )
    }

    private fun timedInitExtra(context: Context) {
        val start = SystemClock.elapsedRealtime()
        onExtraInit(context)
        AdLogger.withTag(StringDecoder.decode("", "")).log(
            StringDecoder.decode(
                "",
                ""
            ) + getPriority() + StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - start) + StringDecoder.decode("", "")
        )
    }
}
