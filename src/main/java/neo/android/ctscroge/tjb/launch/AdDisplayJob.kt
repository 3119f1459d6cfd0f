package neo.android.ctscroge.tjb.launch

import androidx.core.view.ViewCompat
import app.ads.AdItem

class AdDisplayJob(
    private val activity: BaseLauncherActivity,
    private val adFlyweight: AdItem,
) {
    fun run() {
        ViewCompat.animate(activity.viewBinding.adContainer).alpha(1f).setDuration(400).start()
        activity.adController.prepare()
        adFlyweight.show(activity, activity.viewBinding.adContainer, activity)
    }
}
