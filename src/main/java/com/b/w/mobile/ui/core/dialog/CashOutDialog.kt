/*
 * Shows a full-height cash-out dialog that the user can close only through its two buttons.
 * setupViews reads the wallet balance once, scales it with ScaleCalculator, and shows it as text,
 * a label and progress. Confirm dismisses the dialog and then runs the onConfirm callback that the
 * caller sets after newInstance.
 */
package com.b.w.mobile.ui.core.dialog

import app.text2.ScaleCalculator
import app.task.TaskManager
import app.util.StringDecoder
import app.wallet.withdraw.WalletWithdrawManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogCashOutBinding
import statusbar.StatusBarHelper
import kotlin.jvm.JvmStatic

class CashOutDialog : BaseDialog<DialogCashOutBinding>() {

    /**
     * Defaults to a no-op, so confirming only dismisses unless the caller assigns it.
     */
    var onConfirm: () -> Unit = {}

    override fun getWindowHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun setupViews() {
        setTouchOutsideCancelable(false)
        // With outside touches and back press both disabled, the cancel and confirm buttons are
        // the only ways to close.
        isCancelable = false
        // Read once here, so later balance changes do not update the shown amount.
        val amount = WalletWithdrawManager.balanceFlow.value.toFloat()
        val amountYuan = ScaleCalculator.divideByDensity(TaskManager, amount)
        binding.valueText.text = amountYuan.toString()
        // Progress is the scaled amount divided by 5 and truncated toward zero; for example, 12.7
        // gives 2.54, which becomes 2.
        binding.progressBar.progress = (amountYuan / 5).toInt()
        binding.amountLabel.text = String.format(StringDecoder.decode("", ""), amountYuan)

        binding.cancelButton.setOnClickListener { onCancelClicked() }
        binding.confirmButton.setOnClickListener { onConfirmClicked() }
    }

    private fun onCancelClicked() {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked() {
        dismissAllowingStateLoss()
        onConfirm()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCashOutBinding {
        return DialogCashOutBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.setLightStatusBar(requireActivity(), true)
    }

    companion object {
        @JvmStatic
        fun newInstance(positionId: String = StringDecoder.decode("", "")): CashOutDialog {
            val dialog = CashOutDialog()
            dialog.arguments = Bundle().apply {
                putString(StringDecoder.decode("", ""), positionId)
            }
            return dialog
        }
    }
}
