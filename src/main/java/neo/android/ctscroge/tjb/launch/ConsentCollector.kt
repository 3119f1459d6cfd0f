/*
 * When the collected flag is true, passes a stored preference (true when unset) to the view model
 * as the splash-shown value, then starts launching.
 */
package neo.android.ctscroge.tjb.launch

import app.util.StringDecoder
import kotlinx.coroutines.flow.FlowCollector
import storage.PreferenceStore

class ConsentCollector(private val activity: BaseLauncherActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values are ignored.
        if (value) {
            activity.viewModel.setSplashShown(PreferenceStore.getInstance().getBoolean(StringDecoder.decode("", ""), true))
            activity.initAndLaunch()
        }
    }
}
