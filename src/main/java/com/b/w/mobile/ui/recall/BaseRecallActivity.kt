/*
 * Marks AppState as enabled only while a recall screen is in the foreground, and shows it in
 * immersive style.
 */
package com.b.w.mobile.ui.recall

import app.state.AppState
import com.b.w.mobile.ui.core.BaseActivity

abstract class BaseRecallActivity : BaseActivity() {

    override fun useImmersiveStyle(): Boolean = true

    override fun onPause() {
        super.onPause()
        AppState.enabled = false
    }

    override fun onResume() {
        super.onResume()
        AppState.enabled = true
    }
}
