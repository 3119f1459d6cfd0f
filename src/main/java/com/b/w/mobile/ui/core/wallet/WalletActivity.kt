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
import androidx.core.view.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.SpacingItemDecoration
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.createWithdrawSuccessDialog
import com.b.w.mobile.ui.core.databinding.DialogWalletBinding
import app.common.ToastUtils
import common.roundFloat
import dialogactions.DialogActionListener
import dialogs.showDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.text2.TextReporter
import sound.SoundPlayer
import statusbar.StatusBarHelper
import strings.StringCipher
import toasts.showText
import app.analytics.EventTracker
import app.wallet.withdraw.AdViewCounter
import walletdata.WalletClosedEvent
import walletdata.WalletEventBus
import walletdata.WalletGuideClosedEvent
import app.wallet.withdraw.WalletListener
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawCallback
import app.wallet.withdraw.parseGroup
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper

class WalletActivity : BaseActivity(), View.OnClickListener,
    WalletListener, WithdrawCallback, LoginCallback {

    private var fromDeepLink = false
    private var rewardMode = false
    private var field = false
    private var adPending = false

    override val viewModel: WalletViewModel by viewModels()
    override val viewBinding: DialogWalletBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DialogWalletBinding.inflate(layoutInflater)
    }
    private val listAdapter: WalletListAdapter by lazy { WalletListAdapter(this, this) }

    override fun getPageName(): String {
        return StringCipher.decrypt("", "")
    }

    override fun initView() {
        StatusBarHelper.setTransparent(this, true)
        window.setDimAmount(0f)
        window.setLayout(-1, -1)

        fromDeepLink = intent?.getBooleanExtra(StringCipher.decrypt("", ""), false) ?: false
        rewardMode = intent?.getBooleanExtra(StringCipher.decrypt("", ""), false) ?: false

        parseGroup(intent?.getStringExtra(StringCipher.decrypt("", "")))?.let { viewModel.setGroup(it) }

        if (fromDeepLink) {
            lifecycleScope.launch {
                delay(400)
                if (rewardMode) {
                    showListGuide()
                    startPulseAnimation()
                } else {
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

        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: AuthResult -> WechatLoginHelper.handleAuthResponse(this, event, this) }

        lifecycleScope.launchWhenCreated {
            WalletEventBus.events.collect(WalletEventCollector(this@WalletActivity))
        }

        lifecycleScope.launchWhenCreated {
            viewModel.walletItems.collect(WalletActivityRecordListCollector(this@WalletActivity))
        }

        AdManager.instance.showDefaultAd(1020)
        AdManager.instance.showDefaultAd(1030)
    }

    override fun getScreenOrientation(): Int {
        return -1
    }

    override fun onLoginSuccess() {
        adPending = true
        dismissLoadingDialog()
    }

    override fun onLoginFailure() {
        dismissLoadingDialog()
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onLoginCancel() {
    }

    override fun onWalletItem(walletItemData: WalletItem?) {
        // After a fresh login an ad is shown first instead of withdrawing
        if (adPending && !rewardMode) {
            EventTracker.trackDownload(StringCipher.decrypt("", ""))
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
            }, scope = lifecycleScope)
        } else {
            EventTracker.trackDownload(
                StringCipher.decrypt("", ""),
                customParams = mapOf(StringCipher.decrypt("", "") to walletItemData?.coin)
            )
            AdManager.instance.showDefaultAd(1030)
            if (UserManager.isEcpmReported) {
                walletItemData?.let {
                    viewModel.exchange(it, this)
                }
            } else {
                WechatLoginHelper.startWechatLogin(this)
            }
        }
    }

    override fun onWithdrawError(withdrawErrorCode: WithdrawErrorCode, walletItemData: WalletItem) {
        when (withdrawErrorCode) {
            WithdrawErrorCode.START_WITHDRAW -> {
                showProgress(StringCipher.decrypt("", ""))
                val listener = object : DialogActionListener {
                    override fun onAction(activity: FragmentActivity) {
                        AdManager.instance.showAd(
                            1030,
                            adFallOutCallback = WalletActivityAdLoadListener(this@WalletActivity, walletItemData),
                            coroutineScope = lifecycleScope
                        )
                    }
                }
                val dialog = WithdrawWaitDialog.newInstance()
                dialog.actionListener = listener
                dialog.show(supportFragmentManager, StringCipher.decrypt("", ""))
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
                    "${StringCipher.decrypt("", "")}${(walletItemData.additional?.needViewCount ?: 0) - AdViewCounter.getViewCount()}${StringCipher.decrypt("", "")}"
                )
            }
            WithdrawErrorCode.LOGIN_DAY_DISCONTENT -> {
                dismissLoadingDialog()
                ToastUtils.showMessage(
                    "${StringCipher.decrypt("", "")}${(walletItemData.additional?.needLoginDays ?: 0) - viewModel.loginDay.value}${StringCipher.decrypt("", "")}"
                )
            }
            else -> {}
        }
    }

    fun showButtonGuide() {
        com.binioter.guideview.A241eee4Aee_2().Aaaaa4857aA(viewBinding.rewardButton).A3408pppppA(150)
            .A6Appppp85(20)
            .A746b4bbbAb(
                10
            )
            .AAeee9100ee(object : com.binioter.guideview.A241eee4Aee_2.A241eee4Aee_3 {
                override fun onShown() {}

                override fun onDismiss() {
                    EventTracker.trackDownload(StringCipher.decrypt("", ""))

                    this@WalletActivity.field = true
                    viewBinding.rewardButton.performClick()
                    startPulseAnimation()
                }
            })
            .A0sA972ssss(
                RewardButtonGuideComponent()
            )
            .A241eee4Aee().A8ppppp375A(this)
    }

    fun showWithdrawConfirm(walletItemData: WalletItem) {
        dismissLoadingDialog()
        TextReporter.dispatchText("", "", ToastUtils)
        SoundPlayer.play(R.raw.coin_sound)

        listAdapter.markWithdrawn(walletItemData.additional?.itemId)

        val dialogListener = WithdrawDialogListener(walletItemData)

        val dialog = createWithdrawSuccessDialog(
            roundFloat(walletItemData.coin / 10000f, 1).toString()
        )
        dialog.setOnConfirmListener(dialogListener)

        val manager = supportFragmentManager
        showDialog("", "", manager, "", "", dialog, manager)
    }

    fun showListGuide() {
        com.binioter.guideview.A241eee4Aee_2()
            .Aaaaa4857aA(viewBinding.listView[0].findViewById<View>(R.id.item_withdraw)).A3408pppppA(150)
            .A6Appppp85(20).AAhh3964hhh(true).A746b4bbbAb(10)
            .AAeee9100ee(object : com.binioter.guideview.A241eee4Aee_2.A241eee4Aee_3 {
                override fun onShown() {}

                override fun onDismiss() {
                    EventTracker.trackDownload(StringCipher.decrypt("", ""))

                    AdManager.instance.showDefaultAd(1030)
                    if (!UserManager.isEcpmReported) {
                        WechatLoginHelper.startWechatLogin(this@WalletActivity)
                    }
                }
            })
            .A0sA972ssss(WalletItemGuideComponent())
            .A241eee4Aee()
            .A8ppppp375A(this)
    }

    override fun onSuccess() {
    }

    fun startPulseAnimation() {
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

    override fun onClick(v: View?) {
        if (v == viewBinding.closeButton) {
            finish()
        } else if (v == viewBinding.explainButton) {
            EventTracker.trackDownload(StringCipher.decrypt("", ""))
            WalletExplainDialog()
                .show(supportFragmentManager, StringCipher.decrypt("", ""))
        } else if (v == viewBinding.recordButton) {
            EventTracker.trackDownload(StringCipher.decrypt("", ""))
            startActivity(Intent(this, WithdrawRecordActivity::class.java))
        } else if (v == viewBinding.rewardButton) {
            showProgress(StringCipher.decrypt("", ""))
            EventTracker.trackDownload(StringCipher.decrypt("", ""))
            AdManager.instance.showAd(
                2000,
                adFallOutCallback = object : AdLoadCallback {

                    override fun onAdLoaded(adFlyweight: AdItem) {
                        dismissLoadingDialog()
                        adFlyweight.show(
                            this@WalletActivity,
                            viewBinding.popupLayout,
                            WalletActivityRewardAdListener(this@WalletActivity)
                        )
                    }

                    override fun onAdFailed() {
                        dismissLoadingDialog()
                        TextReporter.dispatchText("", "", ToastUtils)
                        this@WalletActivity.field = false
                    }
                },
                scope = lifecycleScope
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fromDeepLink) {
            val event = WalletGuideClosedEvent("")
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                .postEvent(WalletGuideClosedEvent::class.java.name, event, 0L)
        } else {
            val event = WalletClosedEvent("")
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                .postEvent(WalletClosedEvent::class.java.name, event, 0L)
        }
    }
}
