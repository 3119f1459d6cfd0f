/*
 * Holds no state of its own; only forwards the Application to BaseViewModel.
 */
package com.b.w.mob.ui.musictimer

import android.app.Application
import com.b.w.mobile.ui.core.BaseViewModel

class MusicTimerDetailViewModel(app: Application) : BaseViewModel(app)
