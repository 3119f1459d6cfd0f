/*
 * Returns true only when every check passes: consent is given, a stored preference flag (true when
 * absent) is set, consent is not restricted, and the channel differs from a looked-up name. The
 * session is reloaded before each consent check.
 */
package app.common

import channel.ChannelHolder
import app.environment.ConsentState
import app.session.AppSession
import storage.PreferenceStore
import app.util.StringLookup

object AppFlagChecker {

    fun isAllowed(): Boolean {
        AppSession.getInstance().load()
        if (ConsentState.isConsentGiven()) {
            val preferences = PreferenceStore.getInstance()
            val key = StringLookup.decode("", "")
            if (preferences.getBoolean(key, true)) {
                AppSession.getInstance().load()
                if (!ConsentState.isRestricted() &&
                    ChannelHolder.channel() != StringLookup.decode("", "")
                ) {
                    return true
                }
            }
        }
        return false
    }
}
