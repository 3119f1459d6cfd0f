/*
 * Runs a full-screen wallet page whose withdrawal items drive a chain of login, ad and withdrawal
 * callbacks. initView reads launch flags from the intent, wires the list adapter and subscribes to
 * WeChat auth results and the view model's item flow. A wallet item arriving at onWalletItem leads
 * to one of three things: an ad, WeChat login, or a withdraw request. A withdraw request's result
 * comes back through onWithdrawError, whose SUCCESS branch ends in showWithdrawConfirm.
 * fromDeepLink and rewardMode choose which guide runs after launch and which event onDestroy
 * posts, while adPending links a successful login to the next item tap.
 */
package com.b.w.mobile.ui.core.wallet

import app.login.LoginCallback
import app.login.UserManager
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.ads.AdItem
import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.SpacingItemDecoration
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import com.b.w.mobile.ui.core.databinding.DialogWalletBinding
import app.common.ToastUtils
import app.common.roundFloat
import app.activitytracking.ActivityCallback
import ads.view.ShowDialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.text2.TextReporter
import sound.SoundPlayer
import statusbar.StatusBarHelper
import app.util.StringDecoder
import app.analytics.EventTracker
import app.wallet.withdraw.AdViewCounter
import app.wallet.withdraw.FlagData
import app.wallet.withdraw.FlagHolder
import app.wallet.withdraw.WalletListener
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawCallback
import app.wallet.withdraw.parseGroup
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper

class WalletActivity : BaseActivity(), View.OnClickListener,
    WalletListener, WithdrawCallback, LoginCallback {

    /**
     * Read once in initView from a boolean extra, defaulting to false when the intent or extra is
     * missing; it picks the delayed-guide path and the event onDestroy posts.
     */
    private var fromDeepLink = false
    /**
     * When true, the list guide runs instead of the button guide, and onWalletItem ignores
     * adPending.
     */
    private var rewardMode = false
    /**
     * Set when the button guide is dismissed and reset to false if the reward ad that follows
     * fails to load.
     */
    var guideDone = false
    /**
     * Set by onSuccess and cleared when the following ad loads or fails, so only one item tap is
     * diverted to an ad.
     */
    var adPending = false

    override val viewModel: WalletViewModel by viewModels()
    /**
     * SYNCHRONIZED lazy makes concurrent first reads share a single inflated binding.
     */
    override val viewBinding: DialogWalletBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DialogWalletBinding.inflate(layoutInflater)
    }
    /**
     * Created on first use with this activity passed for both constructor arguments.
     */
    val listAdapter: WalletListAdapter by lazy { WalletListAdapter(this, this) }

    override fun getPageName(): String {
        return StringDecoder.decode("", "")
    }

    override fun initView() {
        StatusBarHelper.setTransparent(this, true)
        window.setDimAmount(0f)
        // -1 is MATCH_PARENT, so the window fills the screen both ways, and the zero dim amount
        // leaves what lies behind it undimmed.
        window.setLayout(-1, -1)

        fromDeepLink = intent?.getBooleanExtra(StringDecoder.decode("", ""), false) ?: false
        rewardMode = intent?.getBooleanExtra(StringDecoder.decode("", ""), false) ?: false

        // Only a non-null result of parseGroup reaches updateConfig; otherwise the view model's
        // configuration is left as it was.
        parseGroup(intent?.getStringExtra(StringDecoder.decode("", "")))?.let { viewModel.updateConfig(it) }

        if (fromDeepLink) {
            // The 400 ms delay runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed first.
            lifecycleScope.launch {
                delay(400)
                if (rewardMode) {
                    showListGuide()
                    startPulseAnimation()
                } else {
                    // On this path the pulse is not started here; showButtonGuide starts it when
                    // its guide is dismissed.
                    showButtonGuide()
                }
            }
        } else {
            startPulseAnimation()
        }

        viewBinding.explainButton.setOnClickListener(this)
        viewBinding.recordButton.setOnClickListener(this)
        viewBinding.rewardButton.setOnClickListener(this)
        viewBinding.closeButton.setOnClickListener(this)

        viewBinding.listView.adapter = listAdapter
        viewBinding.listView.addItemDecoration(
            SpacingItemDecoration(
                spacing = resources.getDimension(R.dimen.wallet_list_spacing).toInt()
            )
        )

        // Auth results arrive as bus events keyed by the AuthResult class name and go to
        // WechatLoginHelper with this activity passed as the LoginCallback implemented below.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: AuthResult -> WechatLoginHelper.handleAuthResponse(this, event, this) }

        lifecycleScope.launchWhenCreated {
            // Each emission of walletItems is handed to WalletActivityRecordListCollector once the
            // lifecycle reaches CREATED.
            viewModel.walletItems.collect(WalletActivityRecordListCollector(this@WalletActivity))
        }

        AdManager.instance.showDefaultAd(1020)
        AdManager.instance.showDefaultAd(1030)
    }

    override fun getScreenOrientation(): Int {
        return -1
    }

    override fun onSuccess() {
        adPending = true
        dismissLoadingDialog()
    }

    override fun onFailure() {
        dismissLoadingDialog()
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onCancel() {
    }

    override fun onWalletItem(walletItemData: WalletItem?) {
        // After a fresh login an ad is shown first instead of withdrawing
        if (adPending && !rewardMode) {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            // adPending is cleared in both outcomes, so a second tap after this ad reaches the
            // withdraw branch.
            AdManager.instance.showAd(1030, adFallOutCallback = object : AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdItem) {
                    adFlyweight.show(this@WalletActivity, viewBinding.popupLayout, NoOpAdListener())
                    dismissLoadingDialog()
                    adPending = false
                }

                override fun onAdFailed() {
                    dismissLoadingDialog()
                    adPending = false
                }
            }, coroutineScope = lifecycleScope)
        } else {
            EventTracker.trackDownload(
                StringDecoder.decode("", ""),
                customParams = mapOf(StringDecoder.decode("", "") to (walletItemData?.coin ?: 0))
            )
            AdManager.instance.showDefaultAd(1030)
            // Without isEcpmReported the tapped item is not kept; after a successful login the
            // next tap goes through the adPending branch unless rewardMode is set.
            if (UserManager.isEcpmReported) {
                walletItemData?.let {
                    // Passing the activity as WithdrawCallback routes the view model's verdict to
                    // onWithdrawError.
                    viewModel.tryWithdraw(it, this)
                }
            } else {
                WechatLoginHelper.startWechatLogin(this)
            }
        }
    }

    /**
     * Every listed branch except START_WITHDRAW dismisses the loading dialog, directly or through
     * showWithdrawConfirm.
     */
    override fun onWithdrawError(withdrawErrorCode: WithdrawErrorCode, walletItemData: WalletItem) {
        when (withdrawErrorCode) {
            WithdrawErrorCode.START_WITHDRAW -> {
                showLoadingDialog(StringDecoder.decode("", ""))
                // The ad is requested only when the wait dialog invokes its dismissCallback, and
                // its listener receives the same item; the loading dialog stays up until then.
                val listener = object : ActivityCallback {
                    override fun handleActivity(activity: FragmentActivity) {
                        AdManager.instance.showAd(
                            1030,
                            adFallOutCallback = WalletActivityWithdrawAdListener(this@WalletActivity, walletItemData),
                            coroutineScope = lifecycleScope
                        )
                    }
                }
                val dialog = WithdrawWaitDialog.newInstance()
                dialog.dismissCallback = listener
                dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
                AdManager.instance.showDefaultAd(1030)
            }
            WithdrawErrorCode.SUCCESS -> showWithdrawConfirm(walletItemData)
            WithdrawErrorCode.FAILED -> {
                dismissLoadingDialog()
                TextReporter.dispatchText("", "", ToastUtils)
            }
            WithdrawErrorCode.COIN_DISCONTENT -> {
                dismissLoadingDialog()
                TextReporter.dispatchText("", "", ToastUtils)
            }
            WithdrawErrorCode.VIEW_COUNT_DISCONTENT -> {
                dismissLoadingDialog()
                ToastUtils.showMessage(
                    "${StringDecoder.decode("", "")}${(walletItemData.additional?.needViewCount ?: 0) - AdViewCounter.getCount()}${StringDecoder.decode("", "")}"
                )
            }
            WithdrawErrorCode.LOGIN_DAY_DISCONTENT -> {
                dismissLoadingDialog()
                ToastUtils.showMessage(
                    "${StringDecoder.decode("", "")}${(walletItemData.additional?.needLoginDays ?: 0) - viewModel.loginDay.value}${StringDecoder.decode("", "")}"
                )
            }
            else -> {}
        }
    }

    fun showButtonGuide() {
        // The reward button and the numbers 150, 20 and 10 go to the com.binioter.guideview
        // builder, and the chain ends by passing this activity.
        com.binioter.guideview.A241eee4Aee_2().Aaaaa4857aA(viewBinding.rewardButton).A3408pppppA(150)
            .A6Appppp85(20)
            .A746b4bbbAb(
                10
            )
            .AAeee9100ee(object : com.binioter.guideview.A241eee4Aee_2.A241eee4Aee_3 {
                override fun onShown() {}

                // Dismissing the guide counts as a click on the reward button, so onClick's
                // reward-ad flow runs before the pulse starts.
                override fun onDismiss() {
                    EventTracker.trackDownload(StringDecoder.decode("", ""))

                    this@WalletActivity.guideDone = true
                    viewBinding.rewardButton.performClick()
                    startPulseAnimation()
                }
            })
            .A0sA972ssss(
                GuideTipLayout()
            )
            .A241eee4Aee().A8ppppp375A(this)
    }

    fun showWithdrawConfirm(walletItemData: WalletItem) {
        dismissLoadingDialog()
        TextReporter.dispatchText("", "", ToastUtils)
        SoundPlayer.play(R.raw.coin_sound)

        // The withdrawn item's flag, possibly null, reaches the adapter before the success dialog
        // opens.
        listAdapter.takeNextAfterFlag(walletItemData.additional?.flag)

        // The coin amount is divided by 10000 before roundFloat(1); 25000 coins give 2.5.
        val dialog = getWithdrawSuccessDialog(
            (walletItemData.coin / 10000f).roundFloat(1).toString()
        )

        val manager = supportFragmentManager
        ShowDialogHelper.showDialog("", "", manager, "", "", dialog, manager)
    }

    fun showListGuide() {
        // getChildAt(0) is null until the list has laid out an item view, and then no guide is
        // shown at all.
        val firstItem = viewBinding.listView.getChildAt(0) ?: return
        com.binioter.guideview.A241eee4Aee_2()
            .Aaaaa4857aA(firstItem.findViewById<View>(R.id.item_withdraw)).A3408pppppA(150)
            .A6Appppp85(20).AAhh3964hhh(true).A746b4bbbAb(10)
            .AAeee9100ee(object : com.binioter.guideview.A241eee4Aee_2.A241eee4Aee_3 {
                override fun onShown() {}

                // Unlike the button guide, dismissing this one starts no withdrawal; it shows the
                // default ad and starts WeChat login only when isEcpmReported is false.
                override fun onDismiss() {
                    EventTracker.trackDownload(StringDecoder.decode("", ""))

                    AdManager.instance.showDefaultAd(1030)
                    if (!UserManager.isEcpmReported) {
                        WechatLoginHelper.startWechatLogin(this@WalletActivity)
                    }
                }
            })
            .A0sA972ssss(WithdrawGuideTipLayout())
            .A241eee4Aee()
            .A8ppppp375A(this)
    }

    fun startPulseAnimation() {
        // The five keyframes are spread evenly over 1500 ms, so the button shrinks to 0.8 and back
        // twice, 375 ms per leg.
        val animator = ValueAnimator.ofFloat(1f, 0.8f, 1f, 0.8f, 1f).apply {
            duration = 1500
            interpolator = LinearInterpolator()
            addUpdateListener {
                viewBinding.rewardButton.scaleX = it.animatedValue as Float
                viewBinding.rewardButton.scaleY = it.animatedValue as Float
            }
        }.also {
            it.addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: android.animation.Animator) { }
                override fun onAnimationEnd(p0: android.animation.Animator) {
                    // Restart the pulse after a pause
                    lifecycleScope.launch {
                        // The restart waits 3500 ms, giving a 5000 ms cycle, and is dropped once
                        // lifecycleScope is cancelled.
                        delay(3500)
                        it.start()
                    }
                }
                override fun onAnimationCancel(p0: android.animation.Animator) { }

                override fun onAnimationStart(p0: android.animation.Animator) { }
            })
        }

        animator.start()
    }

    /**
     * Views are matched against the binding's four buttons; any other view does nothing.
     */
    override fun onClick(v: View?) {
        if (v == viewBinding.closeButton) {
            finish()
        } else if (v == viewBinding.explainButton) {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            WalletExplainDialog()
                .show(supportFragmentManager, StringDecoder.decode("", ""))
        } else if (v == viewBinding.recordButton) {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            startActivity(Intent(this, WithdrawRecordActivity::class.java))
        } else if (v == viewBinding.rewardButton) {
            showLoadingDialog(StringDecoder.decode("", ""))
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            // Both outcomes dismiss the loading dialog; a loaded ad is shown in popupLayout with
            // WalletActivityAdLoadListener, while a failure also resets guideDone.
            AdManager.instance.showAd(
                2000,
                adFallOutCallback = object : AdLoadCallback {

                    override fun onAdLoaded(adFlyweight: AdItem) {
                        dismissLoadingDialog()
                        adFlyweight.show(
                            this@WalletActivity,
                            viewBinding.popupLayout,
                            WalletActivityAdLoadListener(this@WalletActivity)
                        )
                    }

                    override fun onAdFailed() {
                        dismissLoadingDialog()
                        TextReporter.dispatchText("", "", ToastUtils)
                        this@WalletActivity.guideDone = false
                    }
                },
                coroutineScope = lifecycleScope
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts FlagData on the application-scope bus after a deep-link launch and FlagHolder
        // otherwise, each keyed by its class name with 0L as the last argument.
        if (fromDeepLink) {
            val event = FlagData("")
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                .postEvent(FlagData::class.java.name, event, 0L)
        } else {
            val event = FlagHolder("")
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                .postEvent(FlagHolder::class.java.name, event, 0L)
        }
    }
}
