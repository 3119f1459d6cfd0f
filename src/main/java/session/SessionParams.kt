package session

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import app.common.AppContext
import okio.ByteString.Companion.encodeUtf8

/** The install's SIM, activation and attribution parameters of the common request parameters. */
object SessionParams {
    private val context: Context get() = AppContext.context!!

    // MD5 of the SIM operator code.
    @JvmStatic
    fun getHashedSimCode(): String =
        ((context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.simOperator ?: "").encodeUtf8().md5().hex()

    // Activation time: the first request's time in seconds, kept for the install.
    @JvmStatic
    fun getAtm(): Long {
        val prefs = context.getSharedPreferences("device_params", Context.MODE_PRIVATE)
        return prefs.getLong("atm", 0L).takeIf { it != 0L }
            ?: (System.currentTimeMillis() / 1000).also { prefs.edit().putLong("atm", it).apply() }
    }

    // Attribution: the store that installed the app.
    @SuppressLint("NewApi")
    @JvmStatic
    fun getAtrb(): String = context.packageManager.getInstallerPackageName(context.packageName) ?: ""
}
