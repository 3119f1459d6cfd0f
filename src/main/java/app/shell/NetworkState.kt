/*
 * Carries one read-only boolean, hasWifi, supplied through the constructor.
 */
package app.shell

class NetworkState(
    val hasWifi: Boolean,
)
