package com.b.w.mob.ui.home.normal

import app.activitytracking.ActivityCallback
import ads.view.ShowRpDialogHelper
import androidx.fragment.app.FragmentActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.getRewardDialog
import com.b.w.mobile.ui.core.taskStage
import util.StringResolver

internal class ChargeHomeFragmentDialogCallback(
    private val baseDialog: BaseDialog<*>
) : ActivityCallback {
    override fun handleActivity(activity: FragmentActivity) {
        if (taskStage != StringResolver.decode("", "")) {
            getRewardDialog(
                stage = StringResolver.decode("", "")
            ).also {
                val fragmentManager = baseDialog.requireActivity().supportFragmentManager
                ShowRpDialogHelper.showRpDialog(
                    source = "",
                    tt = "",
                    activity = fragmentManager,
                    screenName = "",
                    adPlacementId = "",
                    targetFragment = it,
                    fragmentManager = fragmentManager
                )
            }
        }
    }
}
