package com.b.w.mobile.ui.core.wallet

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import ValraTor.TextUpdateListener
import kotlinx.coroutines.flow.FlowCollector
import app.util.StringDecoder
import app.task.TaskManager
import app.text2.KeyValueAppender
import app.text2.ScaleCalculator

/**
 * 余额数据收集器 —— 收集积分变化并以动画方式更新 UI
 */
class DWalletActivityBalanceCollector<T>(private val activity: DWalletActivity) : FlowCollector<T> {
    private val viewBinding get() = activity.viewBinding

    override suspend fun emit(value: T) {
        val totalWeight = (value as Number).toInt()
        val textWeight = viewBinding.configList
        if (textWeight.text.isEmpty()) {
            val currentWeight = totalWeight / TaskManager.getPrefs().getProgress()
            textWeight.text = currentWeight.toString()
        } else {
            val originText = textWeight.text.toString()
            var currentText = originText
            if (originText.contains(StringDecoder.decode("", ""))) {
                currentText = originText.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
            val startValue = currentText.toFloat()
            val endValue = ScaleCalculator.divideByDensity(TaskManager, totalWeight.toFloat())

            val animator: ValueAnimator = ValueAnimator.ofFloat(startValue, endValue).setDuration(400)
            val sb = KeyValueAppender.appendKeyValue("", "", StringBuilder(), "", "", 'f')
            animator.setInterpolator(AccelerateInterpolator())
            animator.addUpdateListener(TextUpdateListener(textWeight, sb))
            animator.start()
        }
    }
}
