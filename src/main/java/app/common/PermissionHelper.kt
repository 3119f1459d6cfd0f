/*
 * Tracks Android runtime permission state and detects when asking again can no longer bring up the
 * system prompt. Each grant check compares ContextCompat.checkSelfPermission against 0, the
 * granted value. The blocked checks combine that result with ActivityCompat's rationale answer and
 * a boolean flag kept in PreferenceStore. Callers must set a flag through a mark method after
 * requesting, because every flag reads false until then, and a blocked check then returns false.
 * When a request is blocked, showPermissionDialog offers a route to the app settings screen
 * through its nested click listeners.
 */
package app.common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import storage.PreferenceStore
import app.util.StringDecoder
import com.b.w.mobile.ui.core.R

object PermissionHelper {
    /**
     * Preference keys for the four request flags; each is read by its has method and set to true
     * by the matching mark method, and nothing here sets one back to false.
     */
    @JvmField
    val firstRequestKey: String = StringDecoder.decode("", "")

    @JvmField
    val secondRequestKey: String = StringDecoder.decode("", "")

    @JvmField
    val thirdRequestKey: String = StringDecoder.decode("", "")

    @JvmField
    val fourthRequestKey: String = StringDecoder.decode("", "")

    /**
     * True if either the first or the second check reports blocked; the third check plays no part
     * in this result.
     */
    fun isRequestBlocked(activity: Activity): Boolean {
        return isFirstRequestBlocked(activity) || isSecondRequestBlocked(activity)
    }

    fun isPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, StringDecoder.decode("", "")) == 0
    }

    // Blocked means: not granted, no rationale offered any more, and the permission was requested before.
    fun isFirstRequestBlocked(activity: Activity): Boolean {
        // The rationale answer alone is ambiguous, since it is also false before the very first
        // request; the stored flag separates that case from a lasting denial.
        val rationaleRequired = isRationaleRequired(activity)
        return !isPermissionGranted(activity) && !rationaleRequired && hasFirstRequestFlag()
    }

    fun hasFirstRequestFlag(): Boolean {
        return PreferenceStore.getInstance().getBoolean(firstRequestKey, false)
    }

    fun isPermissionGrantedAlt(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, StringDecoder.decode("", "")) == 0
    }

    fun isThirdRequestBlocked(activity: Activity): Boolean {
        // Same rule as the first check, but with its own grant check, rationale query and flag.
        val rationaleRequired = isRationaleRequiredSecond(activity)
        return !isPermissionGrantedAlt(activity) && !rationaleRequired && hasThirdRequestFlag()
    }

    fun hasThirdRequestFlag(): Boolean {
        return PreferenceStore.getInstance().getBoolean(thirdRequestKey, false)
    }

    /**
     * Short-circuits, so the second permission is checked only when the first is not granted.
     */
    fun isAnyPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, StringDecoder.decode("", "")) == 0 ||
            ContextCompat.checkSelfPermission(context, StringDecoder.decode("", "")) == 0
    }

    fun isPermissionGrantedBasic(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, StringDecoder.decode("", "")) == 0
    }

    fun hasFourthRequestFlag(): Boolean {
        return PreferenceStore.getInstance().getBoolean(fourthRequestKey, false)
    }

    // From API 29 on this permission is treated as granted; below it must be granted explicitly.
    fun isGrantedBeforeQ(context: Context): Boolean {
        // SDK 29 is Android 10 (Q); on level 28 or lower the runtime check below decides.
        if (Build.VERSION.SDK_INT >= 29) {
            return true
        }
        return ContextCompat.checkSelfPermission(context, StringDecoder.decode("", "")) == 0
    }

    fun isSecondRequestBlocked(activity: Activity): Boolean {
        val rationaleRequired = isRationaleRequired(activity)
        // Because isGrantedBeforeQ returns true from API 29 on, this check always returns false on
        // those devices.
        return !isGrantedBeforeQ(activity) && !rationaleRequired && hasSecondRequestFlag()
    }

    fun hasSecondRequestFlag(): Boolean {
        return PreferenceStore.getInstance().getBoolean(secondRequestKey, false)
    }

    fun isRationaleRequiredFirst(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, StringDecoder.decode("", ""))
    }

    fun isRationaleRequiredSecond(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, StringDecoder.decode("", ""))
    }

    fun isRationaleRequiredThird(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, StringDecoder.decode("", ""))
    }

    fun isRationaleRequired(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, StringDecoder.decode("", ""))
    }

    /**
     * perm serves both as the dialog title and as the format argument of the settings message; the
     * dialog uses the platform Material dialog theme.
     */
    fun showPermissionDialog(context: Context, perm: String) {
        val message = context.resources.getString(R.string.permission_settings_message, perm)
        val dialog: Dialog = AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog)
            .setTitle(perm)
            .setMessage(message)
            .setPositiveButton(StringDecoder.decode("", ""), PositiveClickListener(context))
            .setNegativeButton(StringDecoder.decode("", ""), NegativeClickListener())
            .create()
        dialog.show()
    }

    /**
     * Sets only the first and second flags, which are the pair read by isRequestBlocked.
     */
    fun markAllRequested() {
        markFirstRequested()
        markSecondRequested()
    }

    fun markFirstRequested() {
        PreferenceStore.getInstance().putBoolean(firstRequestKey, true)
    }

    fun markThirdRequested() {
        PreferenceStore.getInstance().putBoolean(thirdRequestKey, true)
    }

    fun markFourthRequested() {
        PreferenceStore.getInstance().putBoolean(fourthRequestKey, true)
    }

    fun markSecondRequested() {
        PreferenceStore.getInstance().putBoolean(secondRequestKey, true)
    }

    class PositiveClickListener(@JvmField val context: Context) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Passes the context captured when the dialog was built to AppUtils.openAppSettings.
            AppUtils.openAppSettings(context)
        }
    }

    class NegativeClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // The listener signature allows a null dialog, hence the safe call.
            dialog?.dismiss()
        }
    }
}
