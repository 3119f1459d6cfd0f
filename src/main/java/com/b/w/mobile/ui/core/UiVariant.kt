package com.b.w.mobile.ui.core

import app.environment.AppInfo

// The UI variant this install was given; like the stage selectors, the app id the report SDK hands out
object UiVariant {
    fun current(): String? = AppInfo.getAppId()
}
