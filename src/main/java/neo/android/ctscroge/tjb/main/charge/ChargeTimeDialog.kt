/*
 * Dialog for entering a charge time as free text. Cancel closes it, and confirm hands the unparsed
 * text to the listener registered through setTimeListener, or reports a message when the field is
 * empty. Confirm does not dismiss the dialog, so it stays open after a valid entry unless
 * something else closes it.
 */
package neo.android.ctscroge.tjb.main.charge

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.text2.TextReporter
import app.util.StringLookup.StringDecoder
import app.common.ToastUtils
import com.b.w.mobile.ui.core.BaseDialog
import neo.android.ctscroge.tjb.databinding.DialogChargeTimeBinding

class ChargeTimeDialog : BaseDialog<DialogChargeTimeBinding>() {

    private var timeListener: TimeSelectListener? = null

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun setupViews() {
        binding.btnCancel.setOnClickListener {
            // Allowing state loss lets the dialog close even after the host's state is saved,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.setOnClickListener {
            val time = binding.etTime.text.toString()
            // Only a zero-length string counts as empty, so whitespace alone reaches the listener;
            // with no listener set, the tap does nothing.
            if (!TextUtils.isEmpty(time)) {
                timeListener?.onTimeSelected(time)
            } else {
                TextReporter.dispatchText(
                    "",
                    "",
                    ToastUtils
                )
            }
        }
    }

    fun setTimeListener(btnListener: TimeSelectListener?) {
        timeListener = btnListener
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogChargeTimeBinding {
        return DialogChargeTimeBinding.inflate(inflater, container, false)
    }

    fun interface TimeSelectListener {
        fun onTimeSelected(time: String)
    }

}
