/*
 * Registers a permission-request launcher on an activity or fragment, which passes the grant
 * result to a Boolean callback. The launch helpers start that launcher with one of two permission
 * names taken from StringLookup.
 */
package app.common

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.util.StringLookup

fun ActivityResultLauncher<String>.launchPrimaryPermission() {
    launch(StringLookup.get("", ""))
}

fun ActivityResultLauncher<String>.launchSecondaryPermission() {
    launch(StringLookup.get("", ""))
}

fun AppCompatActivity.registerActivityPermissionLauncher(
    callback: (Boolean) -> Unit
): ActivityResultLauncher<String> {
    // The Activity Result API requires registration before the activity is started. The lambda
    // only passes the granted flag on to callback.
    return registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        callback.invoke(granted)
    }
}

fun Fragment.registerFragmentPermissionLauncher(
    callback: (Boolean) -> Unit
): ActivityResultLauncher<String> {
    return registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        callback.invoke(granted)
    }
}
