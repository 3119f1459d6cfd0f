/*
 * Passes the given content to an AdLogger obtained under a decoded name.
 */
package app.game

import app.util.StringDecoder.decode
import app.logging.Logger.AdLogger

object ContentStore {
    @JvmStatic
    fun store(content: String) {
        AdLogger.getLogger(decode("", "")).write(content)
    }
}
