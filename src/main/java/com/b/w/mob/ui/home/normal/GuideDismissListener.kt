package com.b.w.mob.ui.home.normal

import app.analytics.EventTracker
import com.b.w.mobile.ui.core.getWithdrawAdProgressDialog
import com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener
import ads.view.ShowDialogHelper
import app.util.StringDecoder

/**
 * Guide visibility listener: on dismiss, tracks an event and shows a dialog whose callback shows the RP dialog.
 */
internal class GuideDismissListener(
    private val fragment: ChargeHomeFragment
) : OnVisibilityChangedListener {
    override fun onDismiss() {
        EventTracker.trackDownload(StringDecoder.decode("", ""))
        val dialog = getWithdrawAdProgressDialog()
        dialog.setDismissCallback(ShowDialogOnActivityCallback(dialog))
        val manager = fragment.childFragmentManager
        ShowDialogHelper.showDialog("", "", manager, "", "", dialog, manager)
    }

    override fun onShown() {}
}
