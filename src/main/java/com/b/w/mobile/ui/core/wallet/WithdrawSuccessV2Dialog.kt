package com.b.w.mobile.ui.core.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.login.UserManager
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogNewWithdrawSuccessBinding

/** The withdraw success dialog of the wallet's first task stages: the cash withdrawn, the user and an OK. */
class WithdrawSuccessV2Dialog : BaseDialog<DialogNewWithdrawSuccessBinding>() {

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogNewWithdrawSuccessBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.titleView.text = getString(R.string.withdraw_success_title)
        binding.amountView.text = getString(R.string.withdraw_success_amount, arguments?.getString(CASH_NUM))
        binding.nicknameView.text = UserManager.userInfo?.nickname
        binding.confirmButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        private const val CASH_NUM = "cash_num"

        fun create(cashNum: String?) = WithdrawSuccessV2Dialog().apply {
            arguments = Bundle().apply { putString(CASH_NUM, cashNum) }
        }
    }
}
