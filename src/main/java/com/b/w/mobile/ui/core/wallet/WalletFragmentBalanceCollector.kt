package com.b.w.mobile.ui.core.wallet

import ValraTor.TextUpdateListener
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import app.text2.ScaleCalculator
import app.text2.KeyValueAppender
import kotlinx.coroutines.flow.FlowCollector
import app.task.TaskManager
import app.util.StringDecoder

/**
 * 收集者：收到余额数字时，用该类实例的 emit 方法回调，更新余额的 TextView。
 */
class WalletFragmentBalanceCollector(private val fragment: WalletFragment) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        updateBalance(value)
    }

    private fun updateBalance(balance: Int) {
        if (fragment.binding.balanceText.text.isEmpty()) {
            val stubVal = TaskManager.getPrefs().getProgress()
            // 文本为空时直接显示余额
            fragment.binding.balanceText.text = (balance / stubVal).toString()
        } else {
            // 显示余额数字滚动动效
            val textView = fragment.binding.balanceText
            val levelStr = textView.text.toString()
            val formerBalance = if (levelStr.contains(StringDecoder.decode("", ""))) {
                levelStr.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            } else levelStr
            val formerAmount = formerBalance.toFloat()
            val newBalance = ScaleCalculator.divideByDensity(TaskManager, balance.toFloat())
            val animator = ValueAnimator.ofFloat(formerAmount, newBalance).setDuration(400L)
            animator.interpolator = AccelerateInterpolator()
            val listener = TextUpdateListener(textView, KeyValueAppender.appendKeyValue("", "", StringBuilder(), "", "", 'f'))
            animator.addUpdateListener(listener)
            animator.start()
        }
    }
}
