/*
 * Shows a full-screen, undimmed reward dialog for a withdraw item passed in its arguments as JSON,
 * plays a one-shot badge pop that then starts three looping animations, and sends the withdraw
 * button into one of three flows. When the ECPM flag on UserManager is set, dismissing a wait
 * dialog triggers an ad load through AdShowCallback. A loaded ad is shown in this dialog's
 * container, and its report event pre-pays the withdraw item, after which WithdrawResultCallback
 * shows a success dialog or a message and closes this dialog. Otherwise an empower prompt or a
 * direct login is started, and AuthResult events from FlowBusCore are handed to WechatLoginHelper
 * with this dialog as the LoginCallback.
 */
package com.b.w.mobile.ui.core.dialog.luckydraw

import app.activitytracking.ActivityCallback
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogLuckyDrawSuccessBinding
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import com.b.w.mobile.ui.core.getTaskStage
import com.b.w.mobile.ui.core.wallet.WechatEmpowerDialog
import com.b.w.mobile.ui.core.wallet.WithdrawWaitDialog
import app.common.ToastUtils
import app.common.roundDouble
import ads.view.ShowDialogHelper
import kotlinx.coroutines.Dispatchers
import app.login.LoginCallback
import app.login.UserManager
import app.text2.TextReporter
import app.task.TaskManager
import app.util.StringDecoder
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawItemCallback
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawItemJson

/**
 * 幸运抽奖成功弹窗
 *
 * 全屏弹窗，包含：
 * - 弹出的徽章
 * - 旋转的图片
 * - 提现按钮
 * - 关闭按钮
 */
class LuckyDrawSuccessDialog : BaseDialog<DialogLuckyDrawSuccessBinding>(), LoginCallback {

    /**
     * Set in setupViews from the argument written by create; AdListener dereferences it with !!,
     * so the dialog has to be built through create for the withdraw path to work.
     */
    private var walletItem: WithdrawItem? = null

    /**
     * Holds only the three looping animators so onDestroyView can cancel them; the one-shot badge
     * animator is not added and finishes on its own after 300 ms.
     */
    private val animators = mutableListOf<Animator>()

    override fun getScreenName(): String = StringDecoder.decode("", "")

    /**
     * A zero dim amount leaves the content behind this full-screen window without a dark overlay.
     */
    override fun getDimAmount(): Float = 0f

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLuckyDrawSuccessBinding {
        return DialogLuckyDrawSuccessBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Reads back the JSON string that create stores under the same decoded key; both keys must
        // match for walletItem to be filled.
        walletItem = WithdrawItemJson.fromJson(arguments?.getString(StringDecoder.decode("", "")))

        // 监听微信授权结果
        val immediate = Dispatchers.Main.immediate
        val flowBus = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
        // Subscribes, keyed by the AuthResult class name, while this dialog is at least CREATED;
        // Main.immediate runs the handler without re-posting when the event is sent from the main
        // thread.
        flowBus.observeEvent(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            immediate,
            false
        ) { authResult: AuthResult ->
            val activity = activity ?: return@observeEvent
            // The cast requires the host to be a BaseActivity; passing this dialog as the
            // LoginCallback routes the outcome to onSuccess, onFailure or onCancel below.
            WechatLoginHelper.handleAuthResponse(activity as BaseActivity, authResult, this@LuckyDrawSuccessDialog)
        }

        // 入场动画：弹出 + 徽章发光 + 图片旋转
        val scaleAnimator = ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener { a ->
                val v = a.animatedValue as Float
                binding.withdrawButton.scaleX = v
                binding.withdrawButton.scaleY = v
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        // With a single value, a plain ValueAnimator runs from 0 to 360; linear interpolation and
        // RESTART give a steady turn of 120 degrees per second (360 over 3000 ms).
        val rotateAnimator = ValueAnimator.ofFloat(360f).apply {
            addUpdateListener { a ->
                binding.rotatingView.rotation = a.animatedValue as Float
            }
            interpolator = LinearInterpolator()
            duration = 3000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        // The three glow views share one value, so they brighten and dim in step; one full
        // bright-dim cycle takes 1600 ms (800 ms each way).
        val alphaAnimator = ValueAnimator.ofFloat(0.2f, 1f).apply {
            addUpdateListener { a ->
                val alpha = a.animatedValue as Float
                binding.glowOne.alpha = alpha
                binding.glowTwo.alpha = alpha
                binding.glowThree.alpha = alpha
            }
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        // The badge grows from 30% scale and alpha to full over 300 ms; OvershootInterpolator
        // pushes the scale briefly past 1 before it settles.
        ValueAnimator.ofFloat(0.3f, 1f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.badgeView.scaleX = value
                binding.badgeView.scaleY = value
                binding.badgeView.alpha = value
            }
            interpolator = OvershootInterpolator()
            duration = 300
            // The loops start only when this pop ends, so they begin after the badge has landed.
            addListener(AnimatorChainListener(scaleAnimator, rotateAnimator, alphaAnimator))
            start()
        }
        // These loops never stop by themselves because their repeatCount is INFINITE.
        animators += listOf(scaleAnimator, rotateAnimator, alphaAnimator)

        // 关闭按钮
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 提现按钮
        binding.withdrawButton.setOnClickListener {
            // The ECPM flag selects the ad-then-withdraw path; without it, a task stage other than
            // the decoded value shows the empower prompt first, and only that stage value starts
            // login directly.
            if (UserManager.isEcpmReported) {
                showHint(StringDecoder.decode("", ""))
                // The ad request in handleActivity runs only when the wait dialog invokes this
                // callback on dismissal.
                val adShowCallback = AdShowCallback(this)
                WithdrawWaitDialog().apply {
                    dismissCallback = adShowCallback
                }.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                AdManager.instance.showDefaultAd(2000)
            } else if (getTaskStage() != StringDecoder.decode("", "")) {
                WechatEmpowerDialog().apply {
                    // Inside apply, this is the new WechatEmpowerDialog, so the callback closes
                    // that prompt rather than the lucky-draw dialog.
                    setOnEmpowerClickListener(WechatEmpowerCallback(this))
                }.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            } else {
                WechatLoginHelper.startWechatLogin(requireActivity() as BaseActivity)
            }
        }
    }

    /**
     * Bridges the wait dialog's dismissal to an ad request that runs in the lucky-draw dialog's
     * lifecycleScope.
     */
    class AdShowCallback(private val dialog: LuckyDrawSuccessDialog) :
        ActivityCallback {
        override fun handleActivity(activity: FragmentActivity) {
            AdManager.instance.showAd(
                2000,
                adFallOutCallback = AdDisplayCallback(activity, dialog),
                coroutineScope = dialog.lifecycleScope
            )
        }

        class AdDisplayCallback(
            private val activity: FragmentActivity,
            private val dialog: LuckyDrawSuccessDialog
        ) : AdLoadCallback {

            /**
             * Renders the ad into the dialog's adContainer with AdListener receiving its events,
             * so the dialog's binding must still exist when the ad arrives.
             */
            override fun onAdLoaded(adFlyweight: AdItem) {
                activity?.let {
                    val splashContainer = dialog.binding.adContainer
                    adFlyweight.show(it, splashContainer,
                        AdListener(dialog)
                    )
                }
            }

            /**
             * On a load failure the lucky-draw dialog is not dismissed here, unlike in
             * WithdrawResultCallback; only the activity is notified and a message is reported.
             */
            override fun onAdFailed() {
                dialog.notifyActivityDismiss()
                TextReporter.dispatchText(
                    "",
                    "",
                    ToastUtils
                )
            }

            /**
             * Only failures and the report event act; shown and clicked events are ignored.
             */
            class AdListener(private val dialog: LuckyDrawSuccessDialog) :
                AdEventListener {

                override fun onAdShown() {
                }

                override fun onAdClicked() {
                }

                override fun onAdFailed(adError: ApiError) {
                    dialog.notifyActivityDismiss()
                    TextReporter.dispatchText(
                        "",
                        "",
                        ToastUtils
                    )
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
                    ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                    // Pre-payment is gated on the ad's report event, not on it being shown; the !!
                    // throws if the arguments yielded no item.
                    WalletWithdrawManager.prePay(dialog.walletItem!!, WithdrawResultCallback(dialog))
                }

                class WithdrawResultCallback(private val dialog: LuckyDrawSuccessDialog) :
                    WithdrawItemCallback {

                    override fun onWithdrawItem(
                        withdrawErrorCode: WithdrawErrorCode,
                        withdrawItemData: WithdrawItem
                    ) {
                        // Both branches notify the activity and close this dialog; they differ
                        // only in showing the success dialog or reporting a message.
                        if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
                            dialog.notifyActivityDismiss()
                            dialog.activity?.let { fragmentActivity ->
                                val message = (withdrawItemData.cash / TaskManager.getPrefs().getProgress()).toDouble().roundDouble(1).toString()
                                val successDialog = getWithdrawSuccessDialog(message)
                                val fragmentManager = fragmentActivity.supportFragmentManager
                                // The success dialog goes on the activity's fragment manager, not
                                // this dialog's, so it is not tied to this dialog, which is
                                // dismissed right after.
                                ShowDialogHelper.showDialog(
                                    "",
                                    "",
                                    fragmentManager,
                                    "",
                                    "",
                                    successDialog,
                                    fragmentManager
                                )
                            }
                            // dismissAllowingStateLoss avoids an IllegalStateException if this
                            // callback arrives after the activity has saved its state.
                            dialog.dismissAllowingStateLoss()
                        } else {
                            dialog.notifyActivityDismiss()
                            TextReporter.dispatchText(
                                "",
                                "",
                                ToastUtils
                            )
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    class WechatEmpowerCallback(private val dialog: WechatEmpowerDialog) :
        WechatEmpowerDialog.EmpowerListener {
        override fun onEmpower() {
            EventTracker.trackLogin(StringDecoder.decode("", ""))
            // Login starts before the prompt is dismissed, while its activity is still reachable
            // through requireActivity.
            WechatLoginHelper.startWechatLogin(dialog.requireActivity() as BaseActivity)
            dialog.dismissAllowingStateLoss()
        }

        override fun cancel() {
            dialog.dismissAllowingStateLoss()
        }
    }

    class AnimatorChainListener(
        private val scaleAnimator: ValueAnimator,
        private val rotateAnimator: ValueAnimator,
        private val alphaAnimator: ValueAnimator
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        /**
         * Android also calls onAnimationEnd after a cancel, so the loops would start in that case
         * too.
         */
        override fun onAnimationEnd(animation: Animator) {
            this.scaleAnimator.start()
            this.rotateAnimator.start()
            this.alphaAnimator.start()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Called from handleAuthResponse: success only notifies the activity, failure also reports a
     * message, and cancel does nothing.
     */
    override fun onSuccess() {
        notifyActivityDismiss()
    }

    override fun onFailure() {
        notifyActivityDismiss()
        TextReporter.dispatchText(
            "",
            "",
            ToastUtils
        )
    }

    override fun onCancel() {}
    fun onLoginStart() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, the infinite animators would keep running, and their listeners would keep
        // touching the binding's views after the view is destroyed.
        animators.forEach { it.cancel() }
    }

    companion object {
        /**
         * Storing the item as a JSON string in the arguments lets it survive fragment recreation,
         * since FragmentManager restores arguments; setupViews reads it back under the same key.
         */
        fun create(walletItemData: WithdrawItem): LuckyDrawSuccessDialog {
            val dialog = LuckyDrawSuccessDialog()
            val args = Bundle()
            args.putString(StringDecoder.decode("", ""), WithdrawItemJson.toJson(walletItemData).toString())
            dialog.arguments = args
            return dialog
        }
    }
}
