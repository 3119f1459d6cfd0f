/*
 * Empty view model for WodActivity that adds nothing to BaseViewModel.
 */
package com.b.w.mob.ui.wod

import android.app.Application
import com.b.w.mobile.ui.core.BaseViewModel

class WodViewModel(application: Application) : BaseViewModel(application)
