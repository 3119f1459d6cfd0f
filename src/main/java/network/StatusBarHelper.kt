package network

/** The kind of network the device is on, as NetworkInfoUtils reports it. */
enum class StatusBarHelper {
    NONE,
    WIFI,
    CELLULAR
}
