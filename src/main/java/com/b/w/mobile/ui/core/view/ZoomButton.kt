/*
 * A button that pulses its size in a loop driven by an AnimatorSet and a Handler.
 * startZoomAnimation builds zoomSet once, choosing its mode from useStyle2 at that moment. It then
 * starts the set and queues message 0 after zoomInterval plus a base delay; the handler answers
 * that message by calling startZoomAnimation again. stopZoomAnimation removes the queued message
 * and cancels a running set. In style 2, zoomSet's end listener replays it once and then plays
 * bounceSet. Call setUseStyle2 before the first start, because zoomSet is never rebuilt.
 */
package com.b.w.mobile.ui.core.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatButton
import app.util.StringDecoder

/**
 * 带缩放动画的按钮组件
 * 本控件仅适用放大缩小的动画效果
 */
class ZoomButton : AppCompatButton {

    // 是否使用第2套动画模式
    private var useStyle2 = false

    /**
     * 动画集
     */
    private var zoomSet: AnimatorSet? = null

    /**
     * A softer second pulse used only in style 2, built the first time zoomSet ends.
     */
    private var bounceSet: AnimatorSet? = null

    /**
     * Decides whether the next end of zoomSet replays zoomSet or moves on to bounceSet.
     */
    private var reversing = false

    /**
     * 两次动画间隔时间
     */
    private var zoomInterval: Long = 2500


    /**
     * 控制动画的handler
     */
    private val animationHandler: Handler = object : Handler() {
        // Every message restarts the cycle, so removing message 0 is what stops the loop.
        override fun handleMessage(msg: Message) {
            startZoomAnimation()
        }
    }

    fun setUseStyle2(useStyle2: Boolean) {
        this.useStyle2 = useStyle2
    }

    fun setZoomInterval(zoomInterval: Long) {
        this.zoomInterval = zoomInterval
    }

    fun startZoomAnimation() {
        if (zoomSet == null) {
            if (useStyle2) {
                // Both animators share the keyframes 1, 1.1, 0.97, 1.02, 1, so the two properties
                // change together.
                val scaleAnimatorX =
                    ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), 1f, 1.1f, 0.97f, 1.02f, 1f)
                val scaleAnimatorY =
                    ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), 1f, 1.1f, 0.97f, 1.02f, 1f)
                scaleAnimatorX.interpolator = LinearInterpolator()
                scaleAnimatorY.interpolator = LinearInterpolator()
                zoomSet = AnimatorSet().apply {
                    playTogether(scaleAnimatorX, scaleAnimatorY)
                    duration = 500
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (bounceSet == null) {
                                val scaleAnimatorX2 = ObjectAnimator.ofFloat(
                                    this@ZoomButton, StringDecoder.decode("", ""), 1f, 1.08f, 0.97f, 1.025f, 1f
                                )
                                val scaleAnimatorY2 = ObjectAnimator.ofFloat(
                                    this@ZoomButton, StringDecoder.decode("", ""), 1f, 1.08f, 0.97f, 1.025f, 1f
                                )
                                scaleAnimatorX2.interpolator = LinearInterpolator()
                                scaleAnimatorY2.interpolator = LinearInterpolator()
                                bounceSet = AnimatorSet().apply {
                                    playTogether(scaleAnimatorX2, scaleAnimatorY2)
                                    duration = 600
                                }
                            }
                            // On the first end, reversing is false: zoomSet is replayed after 150
                            // ms and the flag is set. On the second end, bounceSet plays after 200
                            // ms and the flag is cleared. bounceSet has no listener, so the chain
                            // stops there, about 1950 ms after the start.
                            if (reversing) {
                                reversing = false
                                animationHandler.postDelayed({
                                    bounceSet!!.start()
                                }, 200)
                            } else {
                                animationHandler.postDelayed({
                                    zoomSet!!.start()
                                }, 150)
                                reversing = true
                            }
                        }
                    })
                }

            } else {
                // 放大动画
                val scaleAnimatorX = ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), 1f, 1.15f, 1f)
                val scaleAnimatorY = ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), 1f, 1.15f, 1f)
                // A repeat count of 1 plays each animator twice. With the set's 1000 ms duration
                // this gives about 2000 ms, which matches the base delay below.
                scaleAnimatorX.repeatCount = 1
                scaleAnimatorY.repeatCount = 1
                zoomSet = AnimatorSet()
                zoomSet!!.setInterpolator(LinearInterpolator())
                zoomSet!!.playTogether(scaleAnimatorX, scaleAnimatorY)
                //每次时长间隔
                zoomSet!!.duration = 1000
            }

        }

        // Calling this again while the set runs neither restarts it nor queues a second loop
        // message.
        if (zoomSet!!.isStarted) {
            return
        }
        zoomSet!!.start()
        // With the default interval, the next start comes 4500 ms later in the default mode and
        // 3950 ms later in style 2.
        val baseDelay = if (useStyle2) 1450 else 2000
        animationHandler.sendEmptyMessageDelayed(0, zoomInterval + baseDelay)
    }

    fun stopZoomAnimation() {
        animationHandler.removeMessages(0)
        zoomSet?.let {
            if (it.isStarted()) {
                it.cancel()
            }
        }
    }

    /**
     * A null context fails at !! before the superclass constructor runs.
     */
    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
    }
}
