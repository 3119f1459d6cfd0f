/*
 * Carries one read-only boolean, isConnected, set at construction.
 */
package app.shell

class ConnectionState(
    val isConnected: Boolean,
)
