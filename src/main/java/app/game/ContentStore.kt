package app.game

import app.util.StringDecoder.decode

object ContentStore {
    @JvmStatic
    fun store(content: String) {
        AdLogger.getStore(decode("", "")).store(content)
    }
}
