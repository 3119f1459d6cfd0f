package com.b.w.mobile.ui.core.novice

import storage.PreferenceStore

// The last novice guide step the user reached.
object NoviceGuideRecord {
    const val GUIDE_3 = 3
    private const val KEY = "novice_guide_step"

    fun markGuide(step: Int) {
        PreferenceStore.instance().putInt(KEY, step)
    }
}
