/*
 * Reports the device brand and model, and reads the Wi-Fi IP and MAC addresses from the current
 * WifiManager connection info.
 */
package app.common

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import app.util.StringLookup

class DeviceInfo {
    val brand: String
        get() = Build.BRAND

    val model: String
        get() = Build.MODEL

    fun getIpAddress2(context: Context): String {
        val wifiManager = context.applicationContext.getSystemService(StringLookup.decode("", "")) as WifiManager
        val info = wifiManager.connectionInfo
        val ipAddress = info.ipAddress
        // ipAddress holds the IPv4 bytes lowest first, so 0x0100A8C0 yields 192, 168, 0, 1 in that
        // order.
        return String.format(StringLookup.decode("", ""), ipAddress and 0xFF, ipAddress shr 8 and 0xFF,
            ipAddress shr 16 and 0xFF, ipAddress shr 24 and 0xFF)
    }

    fun getMacAddress2(context: Context): String = (context.applicationContext.getSystemService(StringLookup.decode("", "")) as WifiManager).connectionInfo.macAddress
}
