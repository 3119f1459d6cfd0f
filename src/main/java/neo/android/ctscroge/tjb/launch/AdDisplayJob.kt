/*
 * Reveals a loaded ad by fading the activity's ad container to full opacity over 400 ms, starting
 * the ad controller, then showing the ad there.
 */
package neo.android.ctscroge.tjb.launch

import androidx.core.view.ViewCompat
import app.ads.AdItem
import kotlinx.coroutines.CoroutineScope

class AdDisplayJob(
    private val activity: BaseLauncherActivity,
    private val adFlyweight: AdItem,
) : suspend CoroutineScope.() -> Unit {
    /**
     * The scope is unused; implementing this function type lets the job be passed straight to a
     * coroutine builder.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        ViewCompat.animate(activity.viewBinding.adContainer).alpha(1f).setDuration(400).start()
        activity.adController.start(false)
        adFlyweight.show(activity, activity.viewBinding.adContainer, activity)
    }
}
