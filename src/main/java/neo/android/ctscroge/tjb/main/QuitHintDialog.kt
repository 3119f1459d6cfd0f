/*
 * Shows a full-screen, non-cancelable quit prompt that offers to watch an ad, open the home
 * screen, or close. setupViews plays an entry scale-and-fade, starts a looping pulse on the watch
 * button, reveals the close icon after a delay, wires the three buttons, and subscribes to
 * TaskCompletion events on the app-wide bus. The dialog is itself the load and event callback for
 * ad slot 2000: a loaded ad is shown in adContainer, a report sends a task record, and a failure
 * shows a toast. A matching task completion shows the coin dialog, first playing an ad from
 * rewardSlotId when that slot can be shown. dismissAllowingStateLoss is overridden to play an exit
 * animation before the real dismiss.
 */
package neo.android.ctscroge.tjb.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.common.AppContext
import app.common.ToastUtils
import app.common.setGone
import app.common.setVisible
import app.firsttask.AdRecord
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.util.StringDecoder
import ads.baidu.error.ApiError
import ads.view.ShowRpDialogHelper
import com.b.w.mob.ui.home.databinding.DialogQuitHintBinding
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.getAgainRewardDialog
import kotlinx.coroutines.Dispatchers
import neo.android.ctscroge.tjb.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuitHintDialog : BaseDialog<DialogQuitHintBinding>() , AdLoadCallback, AdEventListener {

    /**
     * Lets onDestroyView cancel running animators; only the pulse animator is added, so the entry
     * and exit animators are not tracked here.
     */
    private val animators = mutableListOf<Animator>()

    override fun getScreenName(): String = StringDecoder.decode("", "")

    /**
     * Zero dim plus MATCH_PARENT width and height make the dialog cover the window without
     * darkening what lies beneath.
     */
    override fun getDimAmount(): Float = 0.0f

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Set only by onAdClicked, and read when a TaskCompletion arrives; while it is null the coin
     * dialog is shown without an extra ad.
     */
    var rewardSlotId: Int? = null
    override fun setupViews() {
        // 预加载广告
        AdManager.instance.showDefaultAd(2000)
        setTouchOutsideCancelable(false)
        // With both flags off, only the buttons can close the dialog.
        setCancelable(false)
        // 弹出动画
        val entryAnimation = ValueAnimator.ofFloat(0.8f, 1.1f, 1f)
        entryAnimation.addUpdateListener { animator: ValueAnimator ->
            updateEntryAnimation(animator)
        }
        entryAnimation.duration = 500
        entryAnimation.start()

        // 按钮效果
        lifecycleScope.launch {
            // Waits out the 500 ms entry animation before the button starts pulsing.
            delay(500)

            // 上下放大缩小
            val animator = ValueAnimator.ofFloat(1f, 1.2f, 1f)

            animator.addUpdateListener {
                // The looping settings (800 ms, linear, infinite restart, 300 ms start delay) are
                // applied inside applyPulseFrame, which runs on each frame.
                applyPulseFrame(animator, it)
            }
            animators += animator
            animator.start()

            // The close icon appears about 3.5 s after setup; because the coroutine runs in
            // lifecycleScope, it stops if the dialog goes away first.
            delay(3000)


            binding.ivClose.setVisible()

        }

        binding.btnWatchAd.setOnClickListener(::onWatchAdClicked)

        binding.btnOpen.setOnClickListener(::onOpenHomeClicked)

        binding.ivClose.setOnClickListener(::onCloseClicked)

        // Events are delivered on Main.immediate while the dialog is at least STARTED, and only
        // those whose taskPosition equals the decoded key are handled.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent<TaskCompletion>(
            this, TaskCompletion::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) { completion ->
            if (completion.taskPosition == StringDecoder.decode("", "")) {
                // The rewardSlotId must be set and canShowAd must allow it; otherwise the coin
                // dialog is shown at once.
                if (rewardSlotId != null && AdManager.instance.canShowAd(rewardSlotId!!, 0, 0)) {
                    AdManager.instance.showAd(rewardSlotId!!, 0, 0, object : AdLoadCallback {
                        override fun onAdLoaded(adFlyweight: AdItem) {
                            requireActivity()
                                .apply {
                                    adFlyweight.show(this, binding.adContainer,
                                        object : AdEventListener {
                                            override fun onAdShown() {
                                            }//显示

                                            override fun onAdClicked() {
                                            }//点击

                                            override fun onAdFailed(adError: ApiError) {
                                            }//失败

                                            override fun onAdReported(
                                                uuid: String,
                                                slotId: Int,
                                                platformId: Int,
                                                adId: String,
                                                price: Long,
                                                adActivityTime: Long,
                                                requestId: String
                                            ) {
                                                // The coin dialog on this path opens only from the
                                                // report callback, so if the ad is shown but never
                                                // reported, or fails, no coin dialog appears.
                                                ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                                                showCoinDialog(completion.taskReward)
                                            }

                                        }
                                    )
                                }
                        }

                        override fun onAdFailed() {
                        }
                    }, lifecycleScope)
                } else {
                    // 直接展示领取弹窗
                    showCoinDialog(completion.taskReward)
                }
            }
        }
    }
    override fun onAdShown() {
    }

    /**
     * Runs when the slot 2000 ad is clicked. It requests slot 1040, passing the status bar height
     * and 90dp, then rolls 1 to 5: a 1 picks 1030, a 5 picks 1020, and 2 to 4 keep the earlier
     * value. Whatever slot is then held is requested as well.
     */
    override fun onAdClicked() {
        // 配置广告位并随机预加载奖励广告
        val activity = this.activity ?: return
        val companion = AdManager
        companion.instance.showDefaultAd(
            1040,
            statusbar.StatusBarHelper.getStatusBarHeight(activity),
            resources.getDimension(R.dimen.dp_90).toInt()
        )
        when ((1..5).random()) {
            1 -> rewardSlotId = 1030
            5 -> rewardSlotId = 1020
        }
        rewardSlotId?.apply {
            companion.instance.showDefaultAd(this)
        }
    }

    /**
     * Shows a toast and calls notifyActivityDismiss, but this dialog itself is not dismissed here.
     */
    override fun onAdFailed(adError: ApiError) {
        ToastUtils.showMessage(StringDecoder.decode("",
            ""))
        notifyActivityDismiss()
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
        // Shows the hint and sends TaskManager an AdRecord built from the reported fields;
        // requestId is not part of the record.
        showHint(StringDecoder.decode("",
            ""))
        TaskManager.report(
            StringDecoder.decode("",
                ""),
            AdRecord(
                uuid = uuid,
                slotId = slotId,
                platformId = platformId,
                adId = adId,
                price = price,
                adActivityTime = adActivityTime,
            )
        )
    }

    override fun onAdLoaded(adFlyweight: AdItem) {
        // notifyActivityDismiss runs before the ad is shown, and the dialog is passed as the
        // listener so the callbacks above receive this ad's events.
        notifyActivityDismiss()

        requireActivity()
            .apply {
                adFlyweight.show(this, binding.adContainer, this@QuitHintDialog)
            }
    }

    override fun onAdFailed() {
        ToastUtils.showMessage(StringDecoder.decode(
            "",
            ""))
        notifyActivityDismiss()
    }

    private fun showCoinDialog(coinNum: Int) {
        // launchWhenResumed holds the work until the dialog is resumed. dismissCallback is cleared
        // before the dismiss at the end, and that dismiss goes through the overridden exit
        // animation.
        lifecycleScope.launchWhenResumed {
            dismissCallback = null
            val dialog = getAgainRewardDialog(coinNum)
            val manager = requireActivity().supportFragmentManager
            ShowRpDialogHelper.showRpDialog(
                messageData = "",
                messageKey = "",
                checkedManager = manager,
                tagData = "",
                tagKey = "",
                dialog = dialog,
                showManager = manager,
            )
            notifyActivityDismiss()
            dismissAllowingStateLoss()
        }
    }

    private fun updateEntryAnimation(animator: ValueAnimator) {
        val value: Float = animator.animatedValue as Float
        binding.layoutContent.scaleX = value
        binding.layoutContent.scaleY = value
        binding.layoutContent.alpha = value
    }

    /**
     * Receives 1 to 0 from dismissAllowingStateLoss, so the content shrinks and fades together.
     */
    private fun updateExitAnimation(animator: ValueAnimator) {
        val value: Float = animator.animatedValue as Float
        binding.layoutContent.scaleX = value
        binding.layoutContent.scaleY = value
        binding.layoutContent.alpha = value
    }

    // 上下放大缩小
    private fun applyPulseFrame(animator: ValueAnimator, it: ValueAnimator) {
        val floatValue = it.animatedValue as Float

        binding.btnWatchAd.scaleX = floatValue
        binding.btnWatchAd.scaleY = floatValue

        animator.apply {
            duration = 800
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            startDelay = 300
        }
    }

    /** 观看广告**/
    private fun onWatchAdClicked(view: View) {
        AdManager.instance.showAd(2000, 0, 0, this, this.lifecycleScope)
    }

    /** 点击打开**/
    private fun onOpenHomeClicked(view: View) {
        // Calling super skips the exit animation, so the dialog closes at once.
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
        // context rather than an activity.
        super.dismissAllowingStateLoss()
        val intent = Intent(StringDecoder.decode("", ""))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addCategory(StringDecoder.decode("", ""))
        AppContext.context!!.startActivity(intent)
    }

    /** 关闭提示弹窗**/
    private fun onCloseClicked(view: View) {
        // Hides the icon first so it can't be tapped again during the 300 ms exit.
        binding.ivClose.setGone()
        dismissAllowingStateLoss()
    }

    /**
     * Delays the real dismiss until a 300 ms animation from 1 to 0 finishes; the superclass
     * dismiss runs only from onAnimationEnd.
     */
    override fun dismissAllowingStateLoss() {
        val exitAnimation = ValueAnimator.ofFloat(1f, 0f)
        exitAnimation.addUpdateListener { animator: ValueAnimator ->
            updateExitAnimation(animator)
        }
        exitAnimation.duration = 300
        exitAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                super@QuitHintDialog.dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        exitAnimation.start()

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogQuitHintBinding {
        return DialogQuitHintBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Asks for the light status bar style on every resume, over the transparent full-screen
        // window.
        statusbar.StatusBarHelper.setLightStatusBar(
            requireActivity(),
            true
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the infinite pulse so it stops writing to binding views once the view is
        // destroyed.
        animators.forEach { it.cancel() }
    }
}
