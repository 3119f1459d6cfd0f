/*
 * Shows a full-screen lucky-draw result that either pays out a withdrawal after an ad or starts a
 * WechatLoginHelper login, depending on UserManager.isEcpmReported. create stores the WithdrawItem
 * as JSON in the arguments, and setupViews parses it back into walletItem before any click can use
 * it. On the withdraw path a WithdrawWaitDialog's dismiss callback loads an ad through AdManager;
 * only the ad's onAdReported event calls WalletWithdrawManager.prePay, whose result shows a
 * success dialog or a text report. On the login path AuthResult events arrive through FlowBusCore
 * and are handed to WechatLoginHelper with this dialog as the LoginCallback, so onSuccess,
 * onFailure and onCancel receive the outcome.
 */
package com.b.w.mobile.ui.core.dialog.luckydraw

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import ads.view.ShowDialogHelper
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.activitytracking.ActivityCallback
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import app.common.ToastUtils
import app.common.roundDouble
import app.login.LoginCallback
import app.login.UserManager
import sound.SoundPlayer
import app.task.TaskManager
import app.text2.TextReporter
import app.util.StringDecoder
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawItemCallback
import app.wallet.withdraw.WithdrawItemJson
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogNewLuckyDrawSuccessBinding
import com.b.w.mobile.ui.core.getTaskStage
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import com.b.w.mobile.ui.core.wallet.WechatEmpowerDialog
import com.b.w.mobile.ui.core.wallet.WithdrawWaitDialog
import kotlinx.coroutines.Dispatchers

class NewLuckyDrawSuccessDialog : BaseDialog<DialogNewLuckyDrawSuccessBinding>(), LoginCallback {

    /**
     * Width and height both match the parent and the dim amount is zero, so the dialog window
     * covers the screen without darkening what is behind it.
     */
    override fun getWindowWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0.0f

    override fun getScreenName(): String = StringDecoder.decode("", "")

    /**
     * Filled only in setupViews from the arguments; it stays null if the stored JSON is missing or
     * fromJson yields null, and the prePay call below then throws at its !! operator.
     */
    private var walletItem: WithdrawItem?=null


    companion object {
        /**
         * The item travels as a JSON string in the arguments Bundle, which Android keeps across
         * fragment recreation; the key comes from the same decode call used for the read in
         * setupViews, so the two must stay in step.
         */
        fun create(walletItemData: WithdrawItem): NewLuckyDrawSuccessDialog {
            val dialog = NewLuckyDrawSuccessDialog()
            val args = Bundle()
            args.putString(
                StringDecoder.decode(
                    "", ""
                ), WithdrawItemJson.toJson(walletItemData).toString()
            )
            dialog.arguments = args
            return dialog
        }
    }

    override fun setupViews() {
        walletItem = WithdrawItemJson.fromJson(arguments?.getString(StringDecoder.decode("", "")))
        // The amount is written unless an item exists with cash exactly 0. A null item falls back
        // to 30 before the division, and cash 300 with a getProgress() of 100 shows "3.0".
        if (!((walletItem != null) and (walletItem?.cash == 0))) {
            binding.amountText.text =
                ((walletItem?.cash ?: 30).toFloat() / TaskManager.getPrefs().getProgress()).toString()
        }
        // Events are keyed by the AuthResult class name and observed with this fragment as owner
        // at the CREATED state on Dispatchers.Main.immediate. The handler casts the host activity
        // to BaseActivity, so a host of another type throws ClassCastException.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: AuthResult ->
            activity?.let { act ->
                WechatLoginHelper.handleAuthResponse(
                    act as BaseActivity, event, this
                )
            }
        }

        // 脉动效果
        val pulseAnimator = ValueAnimator.ofFloat(1f, 0.9f).apply {
            // The animator is set to scale pulseView between 1 and 0.9, reversing direction on
            // each repeat with no repeat limit.
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.pulseView.scaleX = value
                binding.pulseView.scaleY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        // 入场动画
        val entranceAnimator = ValueAnimator.ofFloat(0.3f, 1f).apply {
            // Scale and alpha both run from 0.3 to 1 in 300 ms. OvershootInterpolator carries the
            // value past 1 before it settles, so the view briefly grows larger than its final
            // size.
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.entranceView.scaleX = value
                binding.entranceView.scaleY = value
                binding.entranceView.alpha = value
            }
            interpolator = OvershootInterpolator()
            duration = 300
        }
        entranceAnimator.start()

        binding.closeButton.setOnClickListener {
            // The AllowingStateLoss variant avoids the IllegalStateException that a plain dismiss
            // throws once the activity state has been saved.
            dismissAllowingStateLoss()
        }

        // The same flag is checked again in the click handler, so the withdraw or login artwork
        // and sound match the path a click takes, unless the flag changes while the dialog is
        // open.
        if (UserManager.isEcpmReported) {
            binding.topImage.setImageResource(R.drawable.lucky_draw_top_withdraw)
            binding.bottomImage.setImageResource(R.drawable.lucky_draw_bottom_withdraw)
            binding.pulseView.background = resources.getDrawable(R.drawable.lucky_draw_button_withdraw)
            SoundPlayer.play(R.raw.lucky_draw_withdraw_sound)
        } else {
            binding.topImage.setImageResource(R.drawable.lucky_draw_top_login)
            binding.bottomImage.setImageResource(R.drawable.lucky_draw_bottom_login)
            binding.pulseView.background = resources.getDrawable(R.drawable.lucky_draw_button_login)
            SoundPlayer.play(R.raw.lucky_draw_login_sound)
        }

        binding.pulseView.setOnClickListener {
            if (UserManager.isEcpmReported) {
                showHint(StringDecoder.decode("",""))
                // Nothing happens with the ad until the wait dialog invokes
                // dismissCallback.handleActivity with its activity; the whole ad and prePay chain
                // lives in that callback.
                val dialog = WithdrawWaitDialog().also { dialog ->
                    dialog.dismissCallback = object : ActivityCallback {
                        override fun handleActivity(activity: FragmentActivity) {
                            // Passing lifecycleScope ties the ad request to this dialog, so the
                            // request is cancelled when the dialog is destroyed.
                            AdManager.instance.showAd(
                                2000,
                                adFallOutCallback = object : AdLoadCallback {
                                    override fun onAdLoaded(adFlyweight: AdItem) {
                                        activity?.let { activity ->
                                            adFlyweight.show(activity, binding.rootLayout, object : AdEventListener {
                                                override fun onAdShown() {

                                                }

                                                override fun onAdClicked() {

                                                }

                                                // Both ad failure paths, one here for display and
                                                // one at onAdFailed for loading, release the
                                                // activity and report text, but neither dismisses
                                                // this dialog.
                                                override fun onAdFailed(adError: ApiError) {
                                                    notifyActivityDismiss()
                                                    TextReporter.dispatchText(
                                                        "",
                                                        "", ToastUtils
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
                                                    // The reported uuid, adId and requestId go to
                                                    // ParamChecker before the payout, and prePay is
                                                    // reached only through this report event, not
                                                    // through onAdShown or onAdClicked.
                                                    ParamChecker.checkParams(
                                                        "",
                                                        "",
                                                        uuid, "",
                                                        "",
                                                        adId,
                                                        "",
                                                        "",
                                                        requestId
                                                    )
                                                    WalletWithdrawManager.prePay(
                                                        walletItem!!, object : WithdrawItemCallback {
                                                            override fun onWithdrawItem(
                                                                withdrawErrorCode: WithdrawErrorCode,
                                                                withdrawItemData: WithdrawItem
                                                            ) {
                                                                // On success the amount shown in the success dialog
                                                                // is the returned item's cash divided by the same
                                                                // progress value used for amountText, rounded to one
                                                                // decimal place by roundDouble(1).
                                                                if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
                                                                    notifyActivityDismiss()
                                                                    this@NewLuckyDrawSuccessDialog.activity?.let {
                                                                        ShowDialogHelper.showDialog(
                                                                            "",
                                                                            "",
                                                                            it.supportFragmentManager,
                                                                            "",
                                                                            "",
                                                                            getWithdrawSuccessDialog(
                                                                                (withdrawItemData.cash / TaskManager.getPrefs().getProgress()).toDouble()
                                                                                    .roundDouble(1).toString()
                                                                            ), it.supportFragmentManager
                                                                        )
                                                                    }
                                                                } else {
                                                                    notifyActivityDismiss()
                                                                    TextReporter.dispatchText(
                                                                        "", "",
                                                                        ToastUtils
                                                                    )
                                                                }
                                                                // This runs after both the success and the error
                                                                // branch, so any prePay answer closes this dialog; a
                                                                // callback that arrives after the state is saved
                                                                // still dismisses without throwing.
                                                                dismissAllowingStateLoss()
                                                            }
                                                        })
                                                }
                                            })
                                        }
                                    }

                                    override fun onAdFailed() {
                                        notifyActivityDismiss()
                                        TextReporter.dispatchText(
                                            "", "", ToastUtils
                                        )
                                    }
                                },
                                coroutineScope = lifecycleScope
                            )
                        }
                    }
                }
                dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("",""))
                // This is called right after the wait dialog is shown, with the same 2000 argument
                // as the showAd call made later in its dismiss callback.
                AdManager.instance.showDefaultAd(2000)
                return@setOnClickListener
            }
            // A task stage that differs from the decoded value sends the user through
            // WechatEmpowerDialog first; otherwise login starts directly at the last line of the
            // handler.
            if (getTaskStage() != StringDecoder.decode(
                    "",""
                )
            ) {
                val dialog = WechatEmpowerDialog().apply {
                    setOnEmpowerClickListener(object : WechatEmpowerDialog.EmpowerListener {
                        override fun onEmpower() {
                            EventTracker.trackDownload(StringDecoder.decode("",""))
                            // Inside apply, the nearest fragment receiver is the
                            // WechatEmpowerDialog. So requireActivity here and
                            // dismissAllowingStateLoss on the next line refer to that dialog, and
                            // this lucky-draw dialog stays open.
                            WechatLoginHelper.startWechatLogin(requireActivity() as BaseActivity)
                            dismissAllowingStateLoss()
                        }

                        override fun cancel() {
                            dismissAllowingStateLoss()
                        }
                    })
                }
                dialog.show(
                    requireActivity().supportFragmentManager, StringDecoder.decode("",""),
                )
                return@setOnClickListener
            }
            WechatLoginHelper.startWechatLogin(requireActivity() as BaseActivity)

        }
    }

    /**
     * Passing false leaves the inflated root unattached to container; it is only returned as the
     * binding.
     */
    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogNewLuckyDrawSuccessBinding {
        return DialogNewLuckyDrawSuccessBinding.inflate(inflater, container, false)
    }

    /**
     * A successful login only releases the activity; this dialog stays open and keeps its withdraw
     * or login artwork until it is reopened.
     */
    override fun onSuccess() {
        notifyActivityDismiss()
    }

    override fun onFailure() {
        notifyActivityDismiss()
        // A failed login also releases the activity, and then reports text through ToastUtils,
        // which is the same pattern the ad failure paths use.
        TextReporter.dispatchText(
            "",
            "", ToastUtils
        )
    }

    /**
     * A cancelled login does nothing here, so this dialog stays open for another try.
     */
    override fun onCancel() {

    }

    fun onLoading() {

    }
}
