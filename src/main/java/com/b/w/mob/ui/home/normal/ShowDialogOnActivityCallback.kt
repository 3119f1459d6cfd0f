/*
 * When called with an activity, checks the task stage and, if it differs from a decoded value,
 * builds a common progress dialog and shows it through the held dialog's activity.
 */
package com.b.w.mob.ui.home.normal

import app.activitytracking.ActivityCallback
import androidx.fragment.app.FragmentActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.getCommonProgressDialog
import com.b.w.mobile.ui.core.getTaskStage
import ads.view.ShowRpDialogHelper
import app.util.StringDecoder

/**
 * Activity callback that shows the RP dialog unless [taskStage] already matches.
 */
internal class ShowDialogOnActivityCallback(
    private val dialog: BaseDialog<*>
) : ActivityCallback {
    /**
     * Returning early shows nothing at all.
     */
    override fun handleActivity(activity: FragmentActivity) {
        if (getTaskStage() == StringDecoder.decode("", "")) return
        val rpDialog = getCommonProgressDialog(StringDecoder.decode("", ""))
        // Uses the held dialog's activity, not the activity passed in; requireActivity throws if
        // that dialog is not attached.
        val manager = dialog.requireActivity().supportFragmentManager
        ShowRpDialogHelper.showRpDialog(
            "",
            "",
            manager,
            "",
            "",
            rpDialog,
            manager
        )
    }
}
