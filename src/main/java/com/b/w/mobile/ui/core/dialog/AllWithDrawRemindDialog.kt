/*
 * Shows a fixed-size reminder dialog with the days left in a seven-day count, derived from the
 * user's daily count, plus a close button.
 */
package com.b.w.mobile.ui.core.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.login.UserManager
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogAllWithdrawRemindBinding

class AllWithDrawRemindDialog : BaseDialog<DialogAllWithdrawRemindBinding>() {
    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAllWithdrawRemindBinding {
        return DialogAllWithdrawRemindBinding.inflate(inflater, container, false)
    }

    override fun getWindowHeight(): Int {
        return resources.getDimension(R.dimen.remind_dialog_height).toInt()
    }

    override fun getWindowWidth(): Int {
        return resources.getDimension(R.dimen.dialog_width).toInt()
    }

    override fun setupViews() {
        val down = UserManager.getDailyCount()
        // Days left are 7 minus the daily count: a count of 3 shows "4", and a count above 7 shows
        // a negative number.
        binding.remainDaysText.text = (7-down).toString()
        binding.closeButton.setOnClickListener {
            // dismissAllowingStateLoss closes the dialog even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }
    }
}
