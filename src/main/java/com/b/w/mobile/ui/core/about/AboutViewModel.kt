/*
 * Reads the app's own icon, label and version name from the package manager once, when the view
 * model is built, and holds each in a state flow whose starting value is that reading.
 */
package com.b.w.mobile.ui.core.about

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class AboutViewModel(application: Application) : BaseViewModel(application) {
    val applicationInfo: ApplicationInfo
    val iconFlow: MutableStateFlow<Drawable>
    val labelFlow: MutableStateFlow<CharSequence>
    val versionFlow: MutableStateFlow<String>

    init {
        // Looked up by the app's own package name; the icon and label below are both loaded from
        // this one result.
        applicationInfo = application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
        iconFlow = MutableStateFlow(applicationInfo.loadIcon(application.packageManager))
        labelFlow = MutableStateFlow(applicationInfo.loadLabel(application.packageManager))
        // Flags of 0 ask for basic package data, which is enough for versionName.
        versionFlow = MutableStateFlow(
            application.packageManager.getPackageInfo(
                application.packageName,
                0
            ).versionName
        )
    }
}
