package com.b.w.mob.ui.home

import app.activitytracking.ActivityCallback
import ads.view.ShowRpDialogHelper
import androidx.fragment.app.FragmentActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.getCommonProgressDialog
import com.b.w.mobile.ui.core.dialog.BaseRPDialog
import app.util.StringDecoder

/**
 * For each handled activity, builds a progress-style RP dialog and hands it, with a fragment
 * manager, to the show helper.
 */
class RpDialogActivityCallback(
    private val parentDialog: BaseDialog<*>
) : ActivityCallback {
    override fun handleActivity(activity: FragmentActivity) {
        val rpDialog: BaseRPDialog<*> = getCommonProgressDialog(StringDecoder.decode("", ""))
        // Taken from the parent dialog's activity, not from the activity argument.
        val fragmentManager = parentDialog.requireActivity().supportFragmentManager
        // The same fragment manager is passed in two argument positions.
        ShowRpDialogHelper.showRpDialog("", "", fragmentManager, "", "", rpDialog, fragmentManager)
    }
}
