/*
 * Groups a check that takes the ad identifiers, an activity and the parent view.
 */
package ads.baidu

import android.app.Activity
import android.view.ViewGroup

object AdViewChecks {
    fun checkViewArgs(
        adUnitId: String,
        codeId: String,
        activity: Activity,
        appId: String,
        adSpaceId: String,
        parentView: ViewGroup,
    ) {
    }
}
