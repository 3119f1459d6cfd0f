/*
 * Hands a FragmentActivity to an implementer through one method so it can act on it.
 */
package app.activitytracking

import androidx.fragment.app.FragmentActivity

interface ActivityCallback {
    fun handleActivity(activity: FragmentActivity)
}
