/*
 * Abstracts lookup of a current Activity, which may be null.
 */
package ad.config

import android.app.Activity

interface ActivityGetter {
    fun getCurrentActivity(): Activity?
}
