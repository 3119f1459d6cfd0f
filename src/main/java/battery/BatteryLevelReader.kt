/*
 * Looks up a class and method reflectively by decoded names, calls that method on a new instance
 * and returns the Double result truncated to an Int level.
 */
package battery

import android.annotation.SuppressLint
import android.content.Context
import app.util.StringLookup.StringDecoder

object BatteryLevelReader {
    @SuppressLint("PrivateApi")
    fun readBatteryLevel(context: Context): Int {
        return try {
            val className = StringDecoder.decode("", "")
            Class.forName(className)
                .getConstructor(Context::class.java)
                .newInstance(context)
                .let { instance ->
                    Class.forName(className)
                        .getMethod(StringDecoder.decode("", ""))
                        .invoke(instance)
                } as Double
        } catch (e: Exception) {
            // Any reflection failure, or a non-Double result, ends up as level 0.
            0
        }.toInt()
    }
}
