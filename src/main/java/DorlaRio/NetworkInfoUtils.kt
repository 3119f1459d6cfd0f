/*
 * Reports the device's network state and addresses through a stateless singleton: connectivity
 * type, Wi-Fi details, local IP and hardware addresses and a cellular generation number, plus
 * small byte and file helpers. The connectivity checks take a Context and query the system's
 * connectivity service. On API 23 and later they read the capabilities of the active network.
 * Below that, or when the newer methods are missing at runtime, they use the older active
 * NetworkInfo path in getNetworkType. The address lookups walk the Java network interface list and
 * fall back to an empty string when no address matches. getWifiBssid reads its Context from
 * AppContext, so that must be set before it is called.
 */
package DorlaRio

import app.common.AppContext
import app.util.StringDecoder

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.LinkedList
import java.util.Locale

import kotlin.text.Charsets

/**
 * 网络信息工具类（Kotlin）
 */
object NetworkInfoUtils {

    /**
     * 判断当前网络类型（基于 NetworkInfo）
     */
    fun getNetworkType(context: Context): network.StatusBarHelper {
        val cm = context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
        val info = cm.activeNetworkInfo
        if (info == null) {
            return network.StatusBarHelper.NONE
        }
        // No active network, or any type other than mobile or Wi-Fi (such as Ethernet), yields
        // NONE.
        return when (info.type) {
            ConnectivityManager.TYPE_MOBILE -> network.StatusBarHelper.CELLULAR
            ConnectivityManager.TYPE_WIFI -> network.StatusBarHelper.WIFI
            else -> network.StatusBarHelper.NONE
        }
    }

    /**
     * 将字节数组转换为十六进制字符串。
     */
    fun bytesToHex(buffer: ByteArray): String? {
        // An empty array yields an empty string, and the result is never null despite the nullable
        // return type.
        val sb = StringBuilder()
        for (b in buffer) {
            // Masking with 0xFF turns the signed byte into 0..255, so -1 becomes 255 and prints as
            // FF rather than as a sign-extended value.
            val n = b.toInt() and 0xFF
            // Values below 0x10 have a single hex digit (10 gives A), so a decoded prefix is
            // appended before them; larger values get no prefix.
            if (n < 0x10) sb.append(StringDecoder.decode("", ""))
            sb.append(Integer.toHexString(n).uppercase(Locale.getDefault()))
        }
        return sb.toString()
    }

    fun getWifiBssid(): String? {
        // Throws NullPointerException if AppContext.context has not been set yet.
        val context: Context = AppContext.context!!
        val wifiManager =
            context.applicationContext.getSystemService(StringDecoder.decode("", "")) as WifiManager
        // The BSSID comes from the current connection info, or null when the manager returns none.
        val wifiInfo = wifiManager.connectionInfo
        return if (wifiInfo != null) {
            wifiInfo.bssid
        } else {
            null
        }
    }

    fun getHostIpAddress(useIPv4: Boolean): String? {
        try {
            // Interfaces are visited in enumeration order without checking that they are up, so
            // the first non-loopback address of the requested family wins.
            val interfaces = NetworkInterface.getNetworkInterfaces().toList()
            for (intf in interfaces) {
                val addrs = intf.inetAddresses.toList()
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr = addr.hostAddress
                        // An address whose text contains a colon is treated as IPv6, since dotted
                        // IPv4 text never contains one.
                        val isIPv4 = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                // Example: fe80::1%wlan0 becomes FE80::1 once the zone is cut and
                                // the letters are upper-cased.
                                return if (delim < 0) sAddr.uppercase(Locale.getDefault()) else sAddr.substring(0, delim).uppercase(Locale.getDefault())
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // ignored
        }
        // Reached when no address matches or when enumeration throws; both cases give an empty
        // string, not null.
        return ""
    }

    /**
     * Unlike getHostIpAddress, this skips interfaces that are down or loopback and upper-cases
     * IPv6 with Locale.ROOT, so the result does not depend on the device language.
     */
    fun getLocalIpAddress(useIPv4: Boolean = true): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            val addrs = LinkedList<InetAddress>()
            while (interfaces.hasMoreElements()) {
                val intf = interfaces.nextElement()
                if (!intf.isUp || intf.isLoopback) continue
                val enumIpAddr = intf.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    // addFirst reverses the collected order, so the address enumerated last on the
                    // last interface is examined first.
                    addrs.addFirst(enumIpAddr.nextElement())
                }
            }
            for (addr in addrs) {
                // Each address is checked on its own, because the interface-level loopback check
                // above does not inspect individual addresses.
                if (addr.isLoopbackAddress) continue
                // Addresses with no text form are skipped rather than failing the whole lookup.
                val sAddr = addr.hostAddress ?: continue
                val isIPv4 = sAddr.indexOf(':') < 0
                if (useIPv4) {
                    if (isIPv4) return sAddr
                } else {
                    if (!isIPv4) {
                        val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                        return if (delim < 0) sAddr.uppercase(Locale.ROOT) else sAddr.substring(0, delim).uppercase(Locale.ROOT)
                    }
                }
            }
        } catch (ex: SocketException) {
            // Only SocketException is caught here; other exceptions propagate to the caller.
            ex.printStackTrace()
        }
        return ""
    }

    /**
     * 获取 Mac 地址。
     */
    fun getMacAddress(interfaceName: String?): String? {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces().toList()
            for (intf in interfaces) {
                // With a null name the first interface in enumeration order is used; otherwise
                // names are compared ignoring case.
                if (interfaceName != null && !intf.name.equals(interfaceName, ignoreCase = true)) continue
                // The first matching interface decides the result: if it has no hardware address
                // the method returns an empty string at once and tries no later interface.
                val mac = intf.hardwareAddress ?: return ""
                val buf = StringBuilder()
                for (aMac in mac) buf.append(
                    String.format(
                        StringDecoder.decode("", ""),
                        aMac
                    )
                )
                // Removes the final character left by the last formatted byte; the guard keeps an
                // empty hardware address from throwing.
                if (buf.isNotEmpty()) buf.deleteCharAt(buf.length - 1)
                return buf.toString()
            }
        } catch (ex: java.lang.Exception) {
            // ignored
        }
        return ""
    }

    /**
     * 获取当前移动网络类型。
     */
    fun getMobileNetworkType(context: Context, networkInfo: NetworkInfo): Int {
        // The subtype selects a generation number: 2 for GPRS, EDGE, CDMA and any unlisted type, 3
        // for HSDPA and UMTS, and 4 for LTE.
        val networkType = networkInfo.subtype
        var runningType = 0
        val manager = context.getSystemService(StringDecoder.decode("", "")) as TelephonyManager
        when (networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE -> runningType = 2
            TelephonyManager.NETWORK_TYPE_CDMA -> {
                // 漫游状态在此不影响结果
                manager.isNetworkRoaming
                runningType = 2
            }
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_UMTS -> runningType = 3
            // Roaming lowers LTE from 4 to 2 and EVDO_0 from 3 to 2; the other listed types give
            // the same number whether roaming or not.
            TelephonyManager.NETWORK_TYPE_LTE -> runningType =
                if (manager.isNetworkRoaming) 2 else 4
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> runningType =
                if (manager.isNetworkRoaming) 2 else 3
            else -> runningType = 2
        }
        return runningType
    }

    fun getActiveNetworkType(context: Context): network.StatusBarHelper {
        val connectivityManager =
            context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
        // Below API 23 activeNetwork does not exist, so the legacy NetworkInfo path is used
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (connectivityManager.activeNetwork == null) {
                    return network.StatusBarHelper.NONE
                }
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities != null) {
                    // Cellular is tested before Wi-Fi, so a network reporting both transports is
                    // classed as CELLULAR, while a VPN-only or Ethernet-only network gives NONE.
                    return if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        network.StatusBarHelper.CELLULAR
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        network.StatusBarHelper.WIFI
                    } else {
                        network.StatusBarHelper.NONE
                    }
                }
            } catch (e: java.lang.NoSuchMethodError) {
                // If the newer connectivity methods are missing at runtime, the NoSuchMethodError
                // is logged and the legacy lookup answers instead.
                e.printStackTrace()
                return getNetworkType(context)
            }
            // Reached when the active network returns no capabilities object.
            return network.StatusBarHelper.NONE
        } else {
            return getNetworkType(context)
        }
    }

    /**
     * 将字符串转换为字节数组。
     */
    fun stringToBytes(str: String): ByteArray? {
        try {
            // Any failure, including an unknown charset name, is swallowed and reported as null.
            return str.toByteArray(charset(StringDecoder.decode("", "")))
        } catch (e: java.lang.Exception) {
            // ignored
        }
        return null
    }

    fun getWifiInfo(context: Context): WifiInfo? {
        val wifiManager =
            context.applicationContext.getSystemService(StringDecoder.decode("", "")) as WifiManager
        // Returns whatever the Wi-Fi manager reports, without checking that a connection exists.
        return wifiManager.connectionInfo
    }

    fun isNetworkConnected(context: Context): Boolean {
        val cm =
            context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            if (capabilities != null) {
                // A VPN transport also counts as connected here, whereas getActiveNetworkType
                // reports NONE when the capabilities list only VPN, so isNetworkConnected and
                // isNoNetwork can both be true.
                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            }
            // Missing capabilities, which includes having no active network, mean not connected.
            return false
        } else {
            val ni = cm.activeNetworkInfo
            return ni != null && ni.isConnected
        }
    }

    fun isMobileConnected(context: Context): Boolean {
        val cm =
            context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            if (capabilities != null) {
                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            }
            return false
        } else {
            val ni = cm.activeNetworkInfo
            // The legacy path requires both the connected state and the matching network type.
            return ni != null && ni.isConnected && ni.type == ConnectivityManager.TYPE_MOBILE
        }
    }

    fun isNoNetwork(context: Context): Boolean {
        // Delegates to getActiveNetworkType, so any network not classed as cellular or Wi-Fi
        // counts as no network.
        return getActiveNetworkType(context) == network.StatusBarHelper.NONE
    }

    fun isWifiConnected(context: Context): Boolean {
        val cm =
            context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            if (capabilities != null) {
                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            }
            return false
        } else {
            val ni = cm.activeNetworkInfo
            return ni != null && ni.isConnected && ni.type == ConnectivityManager.TYPE_WIFI
        }
    }

    @Throws(IOException::class)
    fun readTextFileStrippingBom(filename: String?): String? {
        // These are the three bytes of the UTF-8 byte order mark.
        val BOM = byteArrayOf((
            0xEF.toByte()), 0xBB.toByte(), 0xBF.toByte())
        // A missing file throws FileNotFoundException, and a null name fails before any stream is
        // opened.
        val inputStream: BufferedInputStream = FileInputStream(filename).buffered(1024)
        try {
            val byteArrayOutputStream = ByteArrayOutputStream(1024)
            val readBuffer = ByteArray(1024)
            var current = 0
            var bytesRead = -1
            var isHasFoundBOM = false
            while (inputStream.read(readBuffer).also({ bytesRead = it }) != -1) {
                // current is 0 only for the first chunk, so a BOM is stripped only from the first
                // three bytes of the file.
                if (current == 0 && readBuffer[0] == BOM[0] && readBuffer[1] == BOM[1] && readBuffer[2] == BOM[2]) {
                    byteArrayOutputStream.write(readBuffer, 3, bytesRead - 3)
                    isHasFoundBOM = true
                } else {
                    byteArrayOutputStream.write(readBuffer, 0, bytesRead)
                }
                // The running total is what marks later chunks as not being the start of the file.
                current += bytesRead
            }
            return if (isHasFoundBOM) {
                // With a BOM the bytes are decoded as UTF-8 explicitly; without one the platform
                // default charset is used.
                String(byteArrayOutputStream.toByteArray(), Charsets.UTF_8)
            } else {
                // UTF-8
                String(byteArrayOutputStream.toByteArray())
            }
        } finally {
            try {
                // Close errors are swallowed so they do not hide the read result or an earlier
                // read exception.
                inputStream.close()
            } catch (ignore: java.lang.Exception) {
            }
        }
    }
}
