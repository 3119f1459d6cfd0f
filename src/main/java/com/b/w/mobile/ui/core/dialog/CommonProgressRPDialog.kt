package com.b.w.mobile.ui.core.dialog

import app.ads.AdItem
import app.ads.ParamChecker
import app.task.model.TaskCompletion
import app.util.StringDecoder
import app.wallet.withdraw.WalletWithdrawManager
import ad.loader.AdLoadCallback
import ads.baidu.error.ApiError
import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.R
import ValraTor.ColorClickableSpan
import app.logging.Logger
import kotlinx.coroutines.delay

public class CommonProgressRPDialog {
    class AnimatorChainListener(
        private val animator: Animator,
        private val animatorSet: AnimatorSet
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            animator.start()
            animatorSet.start()
        }
    }

    fun onFocusChanged(halo: Boolean) {
        lifecycleScope.launchWhenResumed {
            Logger.AdLogger.log("${StringDecoder.decode("", "")}${halo}")
            if (halo) {
                closeContainerLayout.isEnabled = true
                closeContainerLayout.isClickable = true
            } else {
                closeContainerLayout.isEnabled = false
                closeContainerLayout.isClickable = false
            }
        }
    }

    /**
     * 轮询窗口焦点，变化时通知 onFocusChanged
     */
    suspend fun WindowFocusPollTask() {
        delay(333)
        while (true) {
            val hasFocus = binding.rootLayout.hasWindowFocus()
            Logger.AdLogger.log("${StringDecoder.decode("", "")}${hasFocus}${StringDecoder.decode("", "")}${dialogReady}")
            if (dialogReady != hasFocus) {
                if (hasFocus) {
                    onFocusChanged(true)
                } else {
                    onFocusChanged(false)
                }
                dialogReady = hasFocus
            }
            delay(333)
        }
    }

    class AdReadyListener(
        private val mDialog: CommonProgressRPDialog,
        private val taskCompletedMessage: TaskCompletion
    ) : AdLoadCallback {
        override fun onAdLoaded(adFlyweight: AdItem) {
            mDialog.lifecycleScope.launchWhenResumed {
                mDialog.activity?.let { activity ->
                    adFlyweight.show(
                        activity,
                        mDialog.binding.rootLayout,
                        TaskAdEventListener(mDialog, taskCompletedMessage)
                    )
                }
            }
        }

        override fun onAdFailed() {}

    }

    class HeadColorSpan(color: Int) : ColorClickableSpan(color) {
        override fun onClick(widget: View) {}
    }

    class TailColorSpan(color: Int) : ColorClickableSpan(color) {
        override fun onClick(widget: View) {}
    }

    class ExtraColorSpan(color: Int) : ColorClickableSpan(color) {
        override fun onClick(widget: View) {}
    }


    private suspend fun ProgressTextUpdateTask() {
        delay(100)
        val completeTaskCount = WalletWithdrawManager.getCompletedSteps()
        binding.progressBar.progress = 100 * completeTaskCount / 5
        binding.progressText.text = getString(
            R.string.progress_count,
            completeTaskCount,
            5
        )
        if (completeTaskCount >= 5) {
            binding.rewardText.text = StringDecoder.decode("", "")
        } else {
            val spannedString = SpannableString(
                getString(
                    R.string.progress_remaining,
                    (5 - completeTaskCount).coerceAtLeast(0)
                )
            )
            val head =
                StringDecoder.decode("", "")
            spannedString.setSpan(
                HeadColorSpan(Color.parseColor(head)),
                2,
                spannedString.indexOf(
                    StringDecoder.decode("", "")
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val tail = StringDecoder.decode("", "")
            spannedString.setSpan(
                TailColorSpan(
                    Color.parseColor(
                        tail
                    )
                ),
                spannedString.indexOf(StringDecoder.decode("", "")) + 3,
                spannedString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.rewardText.setText(spannedString)
        }
    }

    class TaskAdEventListener(
        private val mDialog: CommonProgressRPDialog,
        private val taskCompletedMessage: TaskCompletion
    ) : ads.AdEventListener {
        override fun onAdClicked() {}
        override fun onAdFailed(adError: ApiError) {}
        override fun onAdClosed() {}
        override fun onAdReported(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String
        ) {
            ParamChecker.checkParams(
                "",
                "",
                uuid,
                "",
                "",
                adId,
                "",
                "",
                requestId
            )
            showCoinStatic(mDialog, taskCompletedMessage.taskReward)
        }

    }
}
