/*
 * Holds the process-wide application Context and ad configuration, and derives screen metrics,
 * dp/px conversions and day-start timestamps from that Context.
 */
package ad.config

import android.annotation.SuppressLint
import android.content.Context
import java.util.Calendar

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    /**
     * Built on first use from an empty Builder and used whenever config is null.
     */
    val defaultConfig: AdConfig by lazy { AdConfig(AdConfig.Builder()) }
    var appContext: Context? = null
    var config: AdConfig? = null

    fun getConfigOrDefault(): AdConfig = config ?: defaultConfig

    /**
     * Throws NullPointerException until appContext is assigned, and every helper below depends on
     * it.
     */
    fun getContext(): Context = appContext!!

    fun getScreenWidth() = getContext().resources.displayMetrics.widthPixels
    fun getScreenHeight() = getContext().resources.displayMetrics.heightPixels

    fun dpToPx(dp: Float): Float = dp * getContext().resources.displayMetrics.density + 0.5f
    fun pxToDp(px: Float): Float = px / getContext().resources.displayMetrics.density + 0.5f

    fun truncateToHour(timestamp: Long): Long {
        // Zeroes hour through millisecond in the default time zone, which gives local midnight of
        // the timestamp's day.
        val calendar = Calendar.getInstance().apply { timeInMillis = timestamp; set(Calendar.HOUR_OF_DAY, 0) }
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }
}
