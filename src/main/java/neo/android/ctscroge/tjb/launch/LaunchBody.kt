/*
 * Decides where the launcher goes: it starts the shared state-flow utility, waits briefly if
 * consent isn't ready, then either finishes at once or opens MainActivity with referrerSource as
 * an extra before finishing.
 */
package neo.android.ctscroge.tjb.launch

import app.activitytracking.ActivityTracker
import android.content.Intent
import app.environment.ConsentState
import kotlinx.coroutines.delay
import neo.android.ctscroge.tjb.main.MainActivity
import app.shortcut.ShortcutHelper
import stateflow.StateFlowUtil
import app.util.StringDecoder

internal class LaunchBody(private val activity: BaseLauncherActivity) {

    suspend fun run() {
        StateFlowUtil.instance.start()
        if (!ConsentState.isReady()) {
            // This is a single fixed wait with no recheck, so consent may still be unready after
            // it.
            delay(300L)
        }
        // MainActivity is only opened when none of these hold; the launcher closes either way
        if (ActivityTracker.instance.startedVisibleCount > 1 && !ShortcutHelper.getInstance().hasPendingShortcut() && activity.referrerSource != StringDecoder.decode("", "")) {
            activity.finish()
            return
        }
        val mainIntent = Intent(activity, MainActivity::class.java).apply {
            // For this referrer, MainActivity replaces the whole task instead of stacking on top
            // of it.
            if (activity.referrerSource == StringDecoder.decode("", "")) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            putExtra(StringDecoder.decode("", ""), activity.referrerSource)
        }
        activity.startActivity(mainIntent)
        activity.finish()
    }

}
