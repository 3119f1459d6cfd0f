/*
 * Shows a web page and feeds it the device's location. Each resume waits 500 ms, then either
 * starts location updates or runs the permission flow, which may show a rationale dialog or a
 * go-to-settings dialog. Each location fix is reverse-geocoded to a region name, and after another
 * 500 ms the longitude, latitude and name are passed to the page through the JS bridge. Updates
 * are removed when the fragment is destroyed.
 */
package neo.android.ctscroge.tjb.main

import app.common.AppContext
import app.common.PermissionHelper2

import app.util.StringDecoder

import report.ErrorReporter

import app.logging.Logger

import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import java.io.IOException

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.b.w.mobile.ui.core.dialog.CommonPermissionDialog
import com.b.w.mobile.ui.core.dialog.GoSettingsDialog
import com.b.w.mobile.ui.core.web.WebFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WeatherFragment : WebFragment() {
    /**
     * Resolved when the fragment is constructed, so AppContext.context must already be set or the
     * `!!` throws.
     */
    private val locationManager = AppContext.context!!
        .getSystemService(StringDecoder.decode("", "")) as LocationManager

    // Registered while the fragment is created, as the framework requires
    private var permissionLauncher: ActivityResultLauncher<String>? = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        PermissionHelper2.markRequestedBefore()
        // Marking the request first means any later permission check shows the settings dialog,
        // not the rationale dialog.
        if (isGranted) startLocationUpdates()
        else ErrorReporter.report(StringDecoder.decode("", ""))
    }
    /**
     * Kept across fixes, so a failed or empty geocode resends the last known name, or an empty
     * string before the first success.
     */
    var cityName: String = ""

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun initViews() {
        super.initViews()
    }

    override fun getUrl(): String {
        return StringDecoder.decode("","")
    }


    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            Logger.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
            val geocoder = Geocoder(requireContext())
            // Asks for at most one address; a network or I/O failure becomes an empty list.
            val addresses = try { geocoder.getFromLocation(location.latitude, location.longitude, 1) } catch (e: IOException) { emptyList() }
            // Only an empty result leaves the city name unchanged; a null result still updates it
            if (addresses?.isEmpty() != true) cityName = addresses?.get(0)?.adminArea.toString()

            // The page receives longitude before latitude, then the name.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(500L)
                webController.jsBridge().callJs(
                    StringDecoder.decode("", ""),
                    location.longitude.toString(),
                    location.latitude.toString(),
                    cityName
                )
            }
        }

        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
    }

    /**
     * With permission, updates start at once. Without it, nothing is shown until the cooldown
     * ends. Users asked before get the settings dialog, and the rest get a dialog whose primary
     * action launches the system request.
     */
    private fun checkLocationPermission() {
        val context = requireContext()
        if (PermissionHelper2.hasPermission(context)) {
            startLocationUpdates()
        } else {
            if (PermissionHelper2.isRequestCooldownOver(StringDecoder.decode("", ""))) {
                if (PermissionHelper2.hasRequestedBefore()) {
                    val dialog = GoSettingsDialog()
                    dialog.show(parentFragmentManager, StringDecoder.decode("", ""))
                } else {
                    val dialog = CommonPermissionDialog()
                    dialog.message = StringDecoder.decode("", "")
                    dialog.primaryAction = {
                        permissionLauncher?.launch(StringDecoder.decode("", ""))
                    }
                    dialog.secondaryAction = {
                        ErrorReporter.report(StringDecoder.decode("", ""))
                    }
                    dialog.show(parentFragmentManager, StringDecoder.decode("", ""))
                }
                // Recorded after either dialog, which restarts the cooldown whichever dialog was
                // shown.
                PermissionHelper2.recordRationaleTime(StringDecoder.decode("", ""))
            }
        }
    }

    private fun startLocationUpdates() {
        // Returns only when both permissions are denied, so either grant lets updates start.
        if (ContextCompat.checkSelfPermission(
                requireContext(), StringDecoder.decode("", ""),
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                StringDecoder.decode("", "")
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        // Minimum interval of 50000 ms and minimum distance of 1000 metres between updates.
        locationManager.requestLocationUpdates(
            StringDecoder.decode("", ""), 50000, 1000F, locationListener,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        locationManager?.removeUpdates(locationListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from settings with a grant starts updates without
        // another dialog.
        lifecycleScope.launch {
            delay(500L)
            val context = requireContext()
            if (PermissionHelper2.hasPermission(context)) startLocationUpdates() else checkLocationPermission()
        }
    }
}
