/*
 * Acts as an ActivityCallback: when the task stage differs from a decoded value, it builds a
 * common progress dialog and passes it, with the hosting dialog's activity FragmentManager, to
 * ShowRpDialogHelper.showRpDialog.
 */
package com.b.w.mob.ui.home.normal

import app.activitytracking.ActivityCallback
import ads.view.ShowRpDialogHelper
import androidx.fragment.app.FragmentActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.getCommonProgressDialog
import com.b.w.mobile.ui.core.getTaskStage
import util.StringResolver

internal class ChargeHomeFragmentDialogCallback(
    private val baseDialog: BaseDialog<*>
) : ActivityCallback {
    override fun handleActivity(activity: FragmentActivity) {
        if (getTaskStage() != StringResolver.decode("", "")) {
            getCommonProgressDialog(
                StringResolver.decode("", "")
            ).also {
                // requireActivity throws if baseDialog is not attached at this point; the activity
                // parameter passed to handleActivity is not used.
                val fragmentManager = baseDialog.requireActivity().supportFragmentManager
                ShowRpDialogHelper.showRpDialog(
                    "",
                    "",
                    fragmentManager,
                    "",
                    "",
                    it,
                    fragmentManager
                )
            }
        }
    }
}
