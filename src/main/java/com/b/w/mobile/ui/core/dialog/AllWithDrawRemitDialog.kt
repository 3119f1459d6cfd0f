/*
 * Shows a dialog that works out how much of the wallet balance can be withdrawn at the user's
 * current tier, then submits that withdrawal. On setup, stored tier entries are parsed and the
 * user's total count picks one tier. That tier's rate times the scaled balance fills amount and
 * the labels. The withdraw button hands control to WalletWithdrawManager.prePayAll, whose callback
 * reports the result and closes the dialog.
 */
package com.b.w.mobile.ui.core.dialog

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics.EventTracker
import app.text2.ScaleCalculator
import app.task.TaskManager
import app.util.StringDecoder
import app.text2.TextReporter
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import storage.PreferenceStore
import app.common.ToastUtils
import app.login.UserManager
import app.wallet.withdraw.ErrorCallback
import app.wallet.withdraw.LevelRate
import app.wallet.withdraw.PageParser
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawErrorCode
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogAllWithdrawRemitBinding
import java.math.BigDecimal

class AllWithDrawRemitDialog : BaseDialog<DialogAllWithdrawRemitBinding>() {

    // 按当前等级比例计算的提现金额
    var amount: BigDecimal? = null

    override fun getScreenName() = StringDecoder.decode("", "")
    override fun setupViews() {
        // A null parse result skips the tier lookup, leaving amount null and both labels unset.
        val levelRatios =
            PageParser.parsePages(PreferenceStore.getInstance().getString(StringDecoder.decode("", ""), ""))

        levelRatios?.getPageEntries()?.let { pages ->
            val totalInCount = UserManager.getTotalCount()
            // 找到累计充值数所在的等级区间
            var next: LevelRate? = null
            // Each entry covers counts from its cnt up to, but not including, the next entry's
            // cnt. The loop does not stop at a match, so with overlapping entries a later match
            // overwrites amount.
            for ((index, levelRatio) in pages.withIndex()) {
                if (index == pages.size - 1) {
                    // 最后一条
                    next = levelRatio
                    // The last entry has no upper bound: with cnts 0, 10, 50, a total of 80 picks
                    // the entry at 50.
                    if (totalInCount >= next.cnt) {
                        // Rate is a percentage: a rate of 30 on a scaled balance of 7.53 gives
                        // 2.259, cut down to 2.25.
                        amount = BigDecimal(
                            next.rate.toDouble() * ScaleCalculator.divideByDensity(TaskManager, WalletWithdrawManager.amountFlow.value.toFloat()) / 100
                        ).setScale(2, BigDecimal.ROUND_DOWN)
                        binding.tvAmount.text = amount.toString()
                        binding.tvLevelRatio.text = "${StringDecoder.decode("", "")}${next.level}${StringDecoder.decode("", "")}${next.rate}%"
                    }
                    return@let
                }
                val afterHigherLevel = pages[index + 1]
                // With cnts 0, 10, 50, a total of 12 falls in 10 until 50, so the middle entry is
                // used. A total below the first cnt matches nothing.
                if (totalInCount in levelRatio.cnt until afterHigherLevel.cnt) {
                    next = levelRatio
                    amount = BigDecimal(
                        next.rate.toDouble() * ScaleCalculator.divideByDensity(TaskManager, WalletWithdrawManager.amountFlow.value.toFloat()) / 100
                    ).setScale(2, BigDecimal.ROUND_DOWN)
                    binding.tvAmount.text = amount.toString()
                    binding.tvLevelRatio.text = "${StringDecoder.decode("", "")}${next.level}${StringDecoder.decode("", "")}${next.rate}%"
                }
            }
        }


        binding.btnWithdraw.setOnClickListener {
            // Proceeds when amount is null or at least 0.1; only a computed amount below 0.1 takes
            // the else branch.
            if (amount?.let { it.toFloat() < 0.1 } != true) {
                // Every outcome, success included, arrives through onError, and each branch shows
                // msg and dismisses.
                WalletWithdrawManager.prePayAll(object : ErrorCallback {
                    override fun onError(withdrawErrorCode: WithdrawErrorCode, msg: String) {
                        when (withdrawErrorCode) {
                            WithdrawErrorCode.SUCCESS -> {
                                EventTracker.trackDownload(StringDecoder.decode("", ""))
                                ToastUtils.showMessage(msg)
                                // 更新总的充值金额
                                UserManager.clearTotalCount()
                                // After success the stored total is cleared first, then a
                                // PolicyStub is posted on the application-scoped bus keyed by its
                                // class name.
                                ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).postEvent(PolicyStub::class.java.name, PolicyStub(), 0L)
                                dismissAllowingStateLoss()
                            }

                            else -> {
                                EventTracker.trackDownload(StringDecoder.decode("", ""))
                                ToastUtils.showMessage(msg)
                                dismissAllowingStateLoss()
                            }
                        }
                    }

                })
            } else {
                TextReporter.dispatchText("", "", ToastUtils)
            }
        }

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvLevelRule.text =
            Html.fromHtml(StringDecoder.decode("", ""))
        // Dismisses this dialog before showing the rule dialog on the activity's fragment manager.
        binding.tvLevelRule.setOnClickListener {
            dismissAllowingStateLoss()
            val dialog = AllWithDrawLevelRatioDialog()
            dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    /**
     * Passes false so the layout is not attached to container here.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAllWithdrawRemitBinding {
        return DialogAllWithdrawRemitBinding.inflate(inflater, container, false)
    }
}
