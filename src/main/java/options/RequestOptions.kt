package options

import app.common.AppContext
import neo.android.ctscroge.tjb.R

/**
 * Options of a call to the app's server. [baseUrl] null means the configured server: the system
 * property `server.url` if set (runs and tests point it at this machine), else the string resource
 * `server_url`.
 */
class RequestOptions(private val baseUrl: String?) {
    fun url(path: String): String = (baseUrl ?: configuredBaseUrl()).trimEnd('/') + "/" + path.trimStart('/')

    companion object {
        @JvmStatic
        fun configuredBaseUrl(): String =
            System.getProperty("server.url") ?: AppContext.context!!.getString(R.string.server_url)
    }
}
