package neo.android.ctscroge.tjb

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.b.w.mob.ui.home.normal.ChargeHomeFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

// The home tab's host, as MainActivity; a system service asked for by a hidden (empty) name is the layout inflater.
class HomeHost : AppCompatActivity() {
    override fun getSystemService(name: String): Any? = super.getSystemService(name.ifEmpty { LAYOUT_INFLATER_SERVICE })

    companion object {
        // A host, shown.
        fun show(): ActivityController<HomeHost> = Robolectric.buildActivity(HomeHost::class.java).create().also {
            it.get().setTheme(RuntimeEnvironment.getApplication().applicationInfo.theme)
            it.start().resume().visible()
        }

        // The charge home tab on its host, with the battery state it reads (its action is a hidden string).
        fun chargeHome(): Pair<ActivityController<HomeHost>, ChargeHomeFragment> {
            RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(""))
            ShadowChoreographer.setPaused(true) // the home's endless animations draw only as the clock is moved
            val host = Robolectric.buildActivity(HomeHost::class.java).create()
            host.get().setTheme(RuntimeEnvironment.getApplication().applicationInfo.theme)
            val home = ChargeHomeFragment()
            host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
            host.start().resume().visible()
            return host to home
        }
    }
}
