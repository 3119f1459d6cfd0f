/*
 * Shows a full-screen reward dialog that the user cannot cancel. On setup it reads two flags from
 * its arguments and plays a bounce animation. When the bounce ends, it starts the looping press
 * and rotation animations and requests a default ad. A four-tick countdown then reveals the close
 * button and clicks the play button if it is still clickable. The play click either launches a
 * brand activity or requests an ad with this dialog as callback, and the ad callbacks below show,
 * report or recover from that ad. A task-completion event from the flow bus hands off to a
 * follow-up reward dialog, and onDestroyView cancels the stored looping animators.
 */
package com.b.w.mobile.ui.core.dialog

import report.ErrorReporter
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import ads.view.ShowRpDialogHelper
import app.analytics.EventTracker
import app.animation.ViewAnimations as AnimationHelper
import app.ads.AdEventListener
import app.ads.AdItem
import app.common.AppContext
import app.common.TickTimer
import app.common.setVisible
import app.firsttask.AdRecord
import app.launch.BrandHelper
import text.FormatBuilder
import app.task.TaskManager
import app.task.model.TaskCompletion
import ValraTor.TextUpdateListener
import app.util.StringDecoder
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogBatteryChargeRpBinding
import com.b.w.mobile.ui.core.getAgainRewardDialog
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class BatteryChargeRPDialog : BaseDialog<DialogBatteryChargeRpBinding>(), AdLoadCallback, AdEventListener {

    /**
     * Holds only the button press and the endless rotation, so onDestroyView can cancel them; the
     * bounce and number animators are not kept here.
     */
    private val animators = mutableListOf<Animator>()
    /**
     * Both flags default to false and are set from the arguments in setupViews, which runs before
     * getScreenName can be asked for a name.
     */
    private var isOffline = false
    private var isOfflineAttach = false

    companion object {
        /**
         * 创建 新实例
         * @param isO 是 离线
         * @param isOAttach 是 离线 附着
         */
        fun create(isO: Boolean, isOAttach: Boolean): BatteryChargeRPDialog {
            // setupViews reads these two booleans back from this Bundle, using false when a key is
            // absent.
            val args = Bundle().apply {
                putBoolean(StringDecoder.decode("",""), isO)
                putBoolean(StringDecoder.decode("",""), isOAttach)
            }
            return BatteryChargeRPDialog().apply {
                arguments = args
            }
        }
    }


    /**
     * The loaded ad is drawn inside rootLayout with this dialog as its event listener, so
     * onAdReported fires here once it is reported.
     */
    override fun onAdLoaded(adFlyweight: AdItem) {
        notifyActivityAffirm()
        adFlyweight.show(requireActivity(), binding.rootLayout, this)
    }

    override fun onAdClicked() {
    }

    override fun onAdShown() {
    }

    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        // The AdRecord is built from six of the reported values and leaves out requestId.
        notifyActivityAffirm()
        showHint(StringDecoder.decode("",""))
        TaskManager.report(
            StringDecoder.decode("",""),
            AdRecord(
                uuid, slotId, platformId, adId, price, adActivityTime
            )
        )
    }

    override fun onAdFailed(adError: ApiError) {
        // 上报数据
        ErrorReporter.reportError(StringDecoder.decode("",""))
        // This overload leaves the play button disabled, unlike the no-argument failure below.
        notifyActivityDismiss()
        notifyActivityAffirm()
    }

    override fun onAdFailed() {
        // 上报数据
        ErrorReporter.reportError(StringDecoder.decode("",""))
        // 重新可点击
        binding.playButton.isClickable = true
        // Making play clickable again lets the user retry and lets the countdown's end click it
        // again.
        notifyActivityAffirm()

    }

    override fun getScreenName(): String {
        // isOffline is checked first, so when both flags are true the offline name is returned.
        return when {
            isOffline -> StringDecoder.decode("",""); isOfflineAttach -> StringDecoder.decode("",""); else -> StringDecoder.decode("",""); }
    }
    /**
     * 获取 窗口宽度
     */
    override fun getWindowWidth() = ViewGroup.LayoutParams.MATCH_PARENT // 全屏

    /**
     * 获取 窗口高度
     */
    override fun getWindowHeight() = ViewGroup.LayoutParams.MATCH_PARENT // 全屏
    /**
     * 获取 暗淡数量
     */
    override fun getDimAmount() = 0f // 无背景遮罩

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = DialogBatteryChargeRpBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // 初始化 参数
        isOffline = requireArguments().getBoolean(StringDecoder.decode("",""), false)
        isOfflineAttach = requireArguments().getBoolean(StringDecoder.decode("",""), false)
        // 取消 点击外部
        setTouchOutsideCancelable(false)
        // 不可取消
        isCancelable = false

        // 按钮 按压
        val buttonPress = AnimationHelper.createButtonPress(binding.playButton)
        // 图片 旋转
        val imageRotate = ValueAnimator.ofFloat(360f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.rotateImage.rotation = value
            }
            interpolator = LinearInterpolator()
            // Linear timing and RESTART make one full turn every 3000 ms with no easing at the
            // seam, repeating until cancelled.
            duration =  3000L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
        // Registered before start so that onDestroyView cancels them even if the bounce never
        // finishes.
        animators += listOf(buttonPress, imageRotate)
        // 对话框 弹动
        AnimationHelper.createDialogBounce(binding.animLayer)
            .apply {
                addListener(object: Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    // Nothing loops and no ad is requested until the bounce finishes.
                    override fun onAnimationEnd(animation: Animator) {
                        // 按钮 按压
                        buttonPress.start()
                        // 图片 旋转
                        imageRotate.start()
                        //  加载广告
                        AdManager.instance.showDefaultAd(2001)
                    }
                    override fun onAnimationCancel(animation: Animator) {
                    }
                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
            .start()

        // 开始作业
        lifecycleScope.launch {
            // The delay and counter run in lifecycleScope, so they stop with the dialog's
            // lifecycle.
            delay(250) // 延迟 250ms

            // 计数器 设置数字动画
            ValueAnimator.ofFloat(
                0f, 6.66f
            ).setDuration(1200L)
                .apply {
                    // The animated float from 0 to 6.66 is written into numberView through this
                    // format on each frame, speeding up over 1200 ms.
                    val format = FormatBuilder.build("", "", StringBuilder(), "", "", 'f')
                    interpolator = AccelerateInterpolator()
                    addUpdateListener(
                        TextUpdateListener(
                            binding.numberView, format
                        )
                    )
                }.start()
        }

        // Each tick shows the current value and then decrements it, so successive ticks read 4, 3,
        // 2 and 1.
        var second   = 4
        TickTimer.repeatedly(1.toDuration(DurationUnit.SECONDS), repeatCount = second)
            .onEach {
                // 倒计时 文本
                binding.countdownText.text = getString(R.string.battery_charge_countdown, second--)
            }.onCompletion {
                // After the countdown the dialog stays non-cancelable, but the close button
                // appears; an untouched play button is clicked automatically.
                binding.closeButton.setVisible()
                // 取消 点击外部
                setTouchOutsideCancelable(false)
                // 不可取消
                isCancelable = false
                // 如果 按钮可点击 那么
                if (binding.playButton.isClickable) {
                    // 点击
                    binding.playButton.performClick()
                }
            }.launchIn(lifecycleScope)
        // 按钮 点击
        binding.playButton.setOnClickListener { btn ->
            btn.isClickable = false
             // 轨迹 事件
            if (isOffline) {
                // Disabling the button first makes later taps and the countdown's automatic click
                // do nothing. The offline branch dismisses the dialog before launching the brand
                // activity with the application context.
                EventTracker.trackDownload(StringDecoder.decode("",""))
                // 取消 对话框
                dismissAllowingStateLoss()
                // 启动 品牌 启动器
                BrandHelper.launchBrandActivity(AppContext.context!!, StringDecoder.decode("",""))
            } else {
                // Slot 2000 is requested with this dialog as fallback callback, so the load and
                // failure callbacks above handle the result.
                EventTracker.trackDownload(StringDecoder.decode("",""))
                // 通知 活动 关闭
                notifyActivityClose()
                // 展示 广告
                AdManager.instance.showAd(2000, adFallOutCallback = this, coroutineScope = lifecycleScope)
            }
        }
        // 关闭 按钮 点击
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }

        // 接收 任务 完成
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent<TaskCompletion>(
            this, TaskCompletion::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) { data -> // 只 处理 指定 任务位置
            if (data.taskPosition == StringDecoder.decode("","")) {
                // 展示 再次 奖励 对话框
                val dialog = getAgainRewardDialog(data.taskReward)
                // The same fragment manager is passed in both manager positions of showRpDialog.
                val manager = requireActivity().supportFragmentManager
                // Only the matching task position opens the follow-up dialog; other TaskCompletion
                // events are ignored, and the observer delivers only while this dialog is at least
                // STARTED.
                ShowRpDialogHelper.showRpDialog("", "", manager, "", "", dialog, manager)
                // 通知 活动 确认
                notifyActivityAffirm()
                // 通知 活动 关闭
                notifyActivityDismiss()
                // 取消 对话框
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops the infinite rotation from running and touching views after they
        // are destroyed.
        animators.forEach { it.cancel() }
    }
}
