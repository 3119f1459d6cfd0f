package sources

import device.SecurityManager
import session.SessionParams

/** The sources of the common request parameters: the device's, and the install's identity. */
class ParamSources private constructor() {
    fun device(): SecurityManager = SecurityManager

    fun identity(): SessionParams = SessionParams

    companion object {
        private val instance = ParamSources()

        @JvmStatic
        fun getInstance(): ParamSources = instance
    }
}
