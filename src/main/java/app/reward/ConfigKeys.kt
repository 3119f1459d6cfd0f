/*
 * Holds one preference key string that StringDecoder produces when the object loads.
 */
package app.reward

import app.util.StringDecoder

object ConfigKeys {
    @JvmField
    val lookupKey: String = StringDecoder.decode("", "")
}
