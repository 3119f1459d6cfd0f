/*
 * Base view model that resolves string resources through the Application context, without needing
 * an Activity.
 */
package com.b.w.mobile.ui.core

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    fun getString(resId: Int): String {
        val context = getApplication<Application>()
        return context.getString(resId)
    }
}
