package device

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.common.AppContext
import java.util.Locale
import java.util.UUID

/**
 * The device's identifiers and state that go into the common request parameters.
 */
@SuppressLint("HardwareIds", "MissingPermission")
object SecurityManager {
    private val context: Context get() = AppContext.context!!

    @JvmStatic
    fun getPackageName(): String? = AppContext.context?.packageName

    // An id made on the first request and kept for the install.
    @JvmStatic
    fun getLegacyDeviceId(): String {
        val prefs = context.getSharedPreferences("device_params", Context.MODE_PRIVATE)
        return prefs.getString("ldid", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("ldid", it).apply() }
    }

    @JvmStatic
    fun getLegacyInstallTimestamp(): Long = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime

    // Nothing in the app starts an OAID source (app/adid is unused), so there is none to send.
    @JvmStatic
    fun getOaid(): String? = null

    @JvmStatic
    fun getRomn(): String = Build.MANUFACTURER

    @JvmStatic
    fun getRomver(): String = Build.DISPLAY

    @JvmStatic
    fun getMac(): String? = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.connectionInfo?.macAddress

    @JvmStatic
    fun getAnid(): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    // Apps may not read the IMEI on current Android versions.
    @JvmStatic
    fun getImei(): String? = null

    // Network type: WIFI, MOBILE..., empty when offline.
    @JvmStatic
    fun getNtv(): String = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo?.typeName ?: ""

    // Carrier network (MCC+MNC).
    @JvmStatic
    fun getCntv(): String = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperator ?: ""

    @JvmStatic
    fun getCc(): String = Locale.getDefault().country
}
