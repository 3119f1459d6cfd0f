/*
 * Receives ad events as plain strings through a single callback method.
 */
package ad.loader

interface AdEventListener {
    fun onEvent(event: String)
}
