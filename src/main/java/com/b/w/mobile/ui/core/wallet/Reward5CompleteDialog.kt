/*
 * Shows a full-screen dialog with no dimming that only its own buttons can close. setupViews wires
 * the claim and close buttons and starts the entry animation. The content bounces in first, and
 * the bounce's end listener then starts the claim icon's press animation and requests an ad.
 * Claiming logs a tracking event before dismissing, while closing just dismisses.
 */
package com.b.w.mobile.ui.core.wallet

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ad.loader.AdManager
import app.analytics.EventTracker
import app.animation.ViewAnimations
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogReward5CompleteBinding

/**
 * 5天奖励完成弹窗
 */
class Reward5CompleteDialog : BaseDialog<DialogReward5CompleteBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogReward5CompleteBinding {
        return DialogReward5CompleteBinding.inflate(inflater, container, false)
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun getDimAmount(): Float {
        // A zero dim amount means the screen behind the full-screen window is not darkened.
        return 0f
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setupViews() {
        // Outside touches and back presses are both turned off, so the dialog closes only through
        // one of the two buttons.
        setTouchOutsideCancelable(false)
        isCancelable = false

        // 添加入场动画
        playEntryAnimation()

        // 处理领取按钮点击
        binding.btnClaim.setOnClickListener {
            onRewardClaimClick(it)
        }

        // 处理关闭按钮点击
        binding.btnClose.setOnClickListener {
            onCloseClick(it)
        }
    }

    /**
     * 领取按钮点击：记录事件并关闭弹窗
     */
    fun onRewardClaimClick(view: View) {
        // The event is logged before dismissal. dismissAllowingStateLoss still dismisses after the
        // host has saved its state, accepting that this change may be lost.
        EventTracker.trackDownload(StringDecoder.decode("", ""))
        dismissAllowingStateLoss()
    }

    /**
     * 关闭按钮点击，关闭当前弹窗
     */
    fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * 添加入场动画
     */
    fun playEntryAnimation() {
        // The press animator is created here but only started from the bounce listener, so the two
        // animations run one after the other.
        val buttonPressAnimator = ViewAnimations.createButtonPress(binding.ivClaim)

        val bounceAnimator = ViewAnimations.createDialogBounce(binding.layerContent)

        // 设置监听器，确保按钮动画在弹窗动画完成后执行
        bounceAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Animator.cancel also triggers onAnimationEnd, so a cancelled bounce still starts the
            // press animation and the ad request.
            override fun onAnimationEnd(animation: Animator) {
                // 动画结束后，开始按钮动画
                buttonPressAnimator.start()
                // 弹窗动画结束后展示广告
                AdManager.instance.showAd(1020)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // 首先启动弹窗动画
        bounceAnimator.start()
    }
}
