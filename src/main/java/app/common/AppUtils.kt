package app.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import java.io.File

object AppUtils {

    val instance: AppUtils
        get() = this

    // The name of the process this code runs in
    val processName: String? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            runCatching { File("/proc/self/cmdline").readText().trim { it <= ' ' } }.getOrNull()
        }
    }

    fun isMainProcess(context: Context): Boolean = processName == context.packageName

    fun isActivityGone(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun openAppSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
