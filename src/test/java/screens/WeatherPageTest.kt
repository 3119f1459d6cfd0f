package screens

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import app.common.PermissionHelper2
import com.b.w.mobile.ui.core.dialog.CommonPermissionDialog
import neo.android.ctscroge.tjb.main.WeatherFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import java.io.IOException
import java.time.Duration

// The weather tab. Its location service, permissions and provider are hidden strings (all ""): during these tests ""
// names the location manager, and the permission request is answered by the test, as ActivityCompat refuses empty names.
@RunWith(RobolectricTestRunner::class)
class WeatherPageTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val locations: LocationManager get() = app.getSystemService(LocationManager::class.java)
    private lateinit var activity: FragmentActivity

    private fun open(): WeatherFragment {
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("", locations)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val f = WeatherFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return f
    }

    @After
    fun noDelegate() = ActivityCompat.setPermissionCompatDelegate(null)

    // The city lookup, which finds no city here, and fails when offline is set.
    @Implements(Geocoder::class)
    class CityLookup {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            if (offline) throw IOException("offline") else emptyList()

        companion object {
            var offline = false
        }
    }

    // With the permission granted the page asks for updates; a location reaches the page's JS function with its city.
    // Offline, the city lookup fails: the location still reaches the page, with the city as it was.
    @Test
    @Config(shadows = [CityLookup::class])
    fun locationReachesPage() {
        shadowOf(app).grantPermissions("")
        val f = open()
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners("").size)
        shadowOf(locations).simulateLocation(Location("").apply { latitude = 30.25; longitude = 120.5 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("(\"120.5\",\"30.25\",\"\")", shadowOf(f.webController.webView).lastEvaluatedJavascript)
        CityLookup.offline = true
        shadowOf(locations).simulateLocation(Location("").apply { latitude = 31.0; longitude = 121.0; time = 60_000; elapsedRealtimeNanos = 60_000_000_000 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("(\"121.0\",\"31.0\",\"\")", shadowOf(f.webController.webView).lastEvaluatedJavascript)
    }

    // Without it the permission dialog shows; a request the user refuses is remembered, and no location is asked for.
    @Test
    fun permissionDenied() {
        var request = -1
        ActivityCompat.setPermissionCompatDelegate(object : ActivityCompat.PermissionCompatDelegate {
            override fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
                request = requestCode
                return true
            }

            override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) = false
        })
        val f = open()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonPermissionDialog>().single()
        dialog.binding.primaryButton.performClick()
        activity.onRequestPermissionsResult(request, arrayOf(""), intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PermissionHelper2.hasRequestedBefore())
        assertTrue(shadowOf(locations).getLocationUpdateListeners("").isEmpty())
        assertNull(shadowOf(f.webController.webView).lastEvaluatedJavascript)
        assertFalse(dialog.isAdded)
    }
}
