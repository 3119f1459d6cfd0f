package com.b.w.mobile.ui.core

import app.environment.AppInfo
import reflect.marker.AdReportClient

fun getPlacement(): String? {
    AdReportClient.getInstance().report()
    return AppInfo.getAppId()
}
