/*
 * Shows the user's coin wallet as a dialog. The coin count and its money value come from
 * WalletWithdrawManager.amountFlow, and the withdraw options come from the view model's
 * walletItems, sorted by coin. Tapping an option goes through onWalletItem to viewModel.withdraw,
 * and the result comes back through onWithdrawError. A success may first show ad 1030, then plays
 * a sound and moves the list on past the item's flag. The withdraw button runs a rewarded ad flow:
 * load, show, report the task, show an again-reward dialog and increment AdViewCounter, which the
 * view-count check reads later.
 */
package com.b.w.mobile.ui.core.wallet

import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import ads.baidu.error.ApiError
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.SpacingItemDecoration
import com.b.w.mobile.ui.core.databinding.DialogWalletBinding
import com.b.w.mobile.ui.core.databinding.LayoutGuideBinding
import com.b.w.mobile.ui.core.getAgainRewardDialog
import com.binioter.guideview.A241eee4Aee_2
import com.binioter.guideview.Component
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import report.ErrorReporter
import ads.view.ShowRpDialogHelper
import sound.SoundPlayer
import statusbar.StatusBarHelper
import app.util.StringDecoder
import app.task.RewardCallback
import app.task.TaskReporter
import app.text2.TextReporter
import app.common.ToastUtils
import app.common.roundFloat
import app.wallet.withdraw.AdViewCounter
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletListener
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawCallback
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.parseGroup

/**
 * Acts as the click listener for its buttons, the WalletListener given to the list adapter and the
 * WithdrawCallback given to withdraw, so list taps and withdraw results both come back into this
 * dialog.
 */
class WalletDialog : BaseDialog<DialogWalletBinding>(), View.OnClickListener, WalletListener, WithdrawCallback {
    private val viewModel: WalletViewModel by viewModels()
    /**
     * Lazy because requireContext only works once the fragment is attached; setupViews makes the
     * first access.
     */
    private val adapter: WalletListAdapter by lazy { WalletListAdapter(requireContext(), this) }
    /**
     * Set from the arguments in setupViews; it decides whether the guide or the pulse runs first.
     */
    private var showGuide = false

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun setupViews() {
        // Comparing with true turns a missing arguments bundle or a null result into false.
        showGuide = arguments?.getBoolean(StringDecoder.decode("", ""), false) == true
        // If parseGroup returns null, updateConfig is skipped and the view model keeps its current
        // config.
        parseGroup(arguments?.getString(StringDecoder.decode("", "")))?.let {
            viewModel.updateConfig(it)
        }
        AdManager.instance.showDefaultAd(1030)

        // The guide and the pulse never start together: with the guide, the pulse starts only from
        // the guide listener's onDismiss.
        if (showGuide) {
            startGuide()
        } else {
            startPulseAnimation()
        }
        binding.explainButton.setOnClickListener(this)
        binding.recordButton.setOnClickListener(this)
        binding.withdrawButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.recyclerView.adapter = adapter
        // Adds vertical spacing between items from the wallet_item_spacing dimension and no
        // horizontal spacing.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                xSpacing = 0, ySpacing = resources.getDimension(R.dimen.wallet_item_spacing).toInt()
            )
        )
        // Collects while the lifecycle is at least CREATED. For example, an amount of 25000 shows
        // "25000" as the coin count, and 25000 / 10000F = 2.5 goes into the money hint.
        lifecycleScope.launchWhenCreated {
            WalletWithdrawManager.amountFlow.collect {
                binding.coinCountText.text = it.toString()
                // Coins are shown as money: 10000 coins per unit, two decimals
                binding.withdrawHintText.text = getString(
                    R.string.wallet_money_format,
                    it.div(10000F).roundFloat(2).toString()
                )
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.walletItems
                .collect {
                    it?.run {
                        // sortedBy with a nullable key puts null keys first. For example, coins
                        // 500, null and 100 are ordered null, 100, 500.
                        adapter.updateItems(this.sortedBy { it?.coin }, true)
                    }
                }
        }
    }

    private fun startGuide() {
        // Builds the guide anchored on withdrawButton and attaches a dismiss listener and a
        // Component. The chain ends by passing in the host activity.
        A241eee4Aee_2().Aaaaa4857aA(binding.withdrawButton)
            .A3408pppppA(150)
            .A6Appppp85(20)
            .A746b4bbbAb(10)
            .AAeee9100ee(object : A241eee4Aee_2.A241eee4Aee_3 {
                override fun onShown() {}
                override fun onDismiss() {
                    // Starts the pulse once the guide is gone, so after a guide the pulse always
                    // begins here.
                    startPulseAnimation()
                }
            })
            .A0sA972ssss(object : Component {
                override fun getView(inflater: LayoutInflater): View {
                    // This local binding shadows the dialog's binding, so tipText and rootLayout
                    // belong to the guide layout.
                    val binding = LayoutGuideBinding.inflate(inflater)
                    binding.tipText.text = StringDecoder.decode("", "")
                    return binding.rootLayout
                }

                override fun getAnchor(): Int {
                    return 4
                }

                override fun getFitPosition(): Int {
                    return Gravity.TOP
                }

                override fun getXOffset(): Int {
                    return 0
                }

                override fun getYOffset(): Int {
                    return 10
                }
            })
            .A241eee4Aee()
            .A8ppppp375A(requireActivity())
    }

    /**
     * Compares the clicked view with each of the four buttons. Any other view does nothing.
     */
    override fun onClick(v: View?) {
        if (v == binding.closeButton) {
            // The state-loss variant avoids an exception if the host state has already been saved.
            dismissAllowingStateLoss()
        } else if (v == binding.explainButton) {
            // Shown through childFragmentManager, so the explanation dialog is owned by this
            // dialog.
            WalletExplainDialog().show(
                childFragmentManager,
                StringDecoder.decode("", "")
            )
        } else if (v == binding.recordButton) {
            startActivity(Intent(requireContext(), WithdrawRecordActivity::class.java))
        } else if (v == binding.withdrawButton) {
            // The hint comes before ad 2000 is requested. notifyActivityDismiss follows when the
            // ad loads, when loading fails and when showing fails.
            showHint(StringDecoder.decode("", ""))
            AdManager.instance.showAd(
                2000,
                adFallOutCallback = object : AdLoadCallback {
                    override fun onAdLoaded(adFlyweight: AdItem) {
                        notifyActivityDismiss()
                        adFlyweight.show(
                            requireActivity(), binding.adContainer,
                            object : AdEventListener {
                                override fun onAdShown() {}
                                override fun onAdClicked() {
                                    // A click on the rewarded ad shows default ad 1040, placed
                                    // using the status bar height and the banner_ad_height
                                    // dimension.
                                    AdManager.instance.showDefaultAd(
                                        1040,
                                        StatusBarHelper.getStatusBarHeight(requireActivity()),
                                        resources.getDimension(R.dimen.banner_ad_height).toInt()
                                    )
                                }

                                override fun onAdFailed(adError: ApiError) {
                                    notifyActivityDismiss()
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
                                    // A second hint covers the task report. Both RewardCallback
                                    // results call notifyActivityDismiss after it.
                                    showHint(StringDecoder.decode("", ""))
                                    // Reports the shown ad's uuid, slot, platform, ad id, price
                                    // and activity time. The report runs in lifecycleScope.
                                    TaskReporter.instance
                                        .reportTask(uuid, StringDecoder.decode("", ""), slotId, platformId, adId, price, adActivityTime,
                                            object : RewardCallback {
                                                override fun onError(code: Int, message: String) {
                                                    notifyActivityDismiss()
                                                }

                                                override fun onReward(rewardCoinNumber: Long) {
                                                    notifyActivityDismiss()
                                                    // The Long reward is narrowed to Int for the
                                                    // again-reward dialog.
                                                    val dialog = getAgainRewardDialog(
                                                        rewardCoinNumber.toInt(),
                                                        StringDecoder.decode("", "")
                                                    )
                                                    ShowRpDialogHelper.showRpDialog(
                                                        "", "",
                                                        childFragmentManager,
                                                        "", "",
                                                        dialog,
                                                        childFragmentManager
                                                    )

                                                    // Only incremented after a reward, not on a report
                                                    // error. This count is subtracted in the
                                                    // VIEW_COUNT_DISCONTENT message.
                                                    AdViewCounter.increment()
                                                }

                                            }, lifecycleScope
                                        )
                                }
                            })
                    }

                    // Load failure: notifyActivityDismiss runs, then the text is dispatched
                    // through ToastUtils.
                    override fun onAdFailed() {
                        notifyActivityDismiss()
                        TextReporter.dispatchText(
                            "",
                            "",
                            ToastUtils
                        )
                    }
                }, coroutineScope = lifecycleScope
            )
        }
    }

    override fun onWalletItem(walletItemData: WalletItem?) {
        // A null item is ignored. Passing this dialog as the callback routes the result into
        // onWithdrawError.
        walletItemData?.run { viewModel.withdraw(this, this@WalletDialog) }
    }

    override fun onWithdrawError(withdrawErrorCode: WithdrawErrorCode, item: WalletItem) {
        when (withdrawErrorCode) {
            WithdrawErrorCode.START_WITHDRAW -> {
                showHint(StringDecoder.decode("", ""))
            }
            WithdrawErrorCode.SUCCESS -> {
                // When canShowAd(1030, 0, 0) is false, the result is shown at once with no ad.
                if (AdManager.instance.canShowAd(1030, 0, 0)) {
                    AdManager.instance.showAd(
                        1030,
                        adFallOutCallback = object : AdLoadCallback {
                            override fun onAdLoaded(adFlyweight: AdItem) {
                                notifyActivityDismiss()
                                adFlyweight.show(requireActivity(), binding.adContainer,
                                    object : AdEventListener {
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
                                            // showResultFlag runs after the ad is reported, and
                                            // also when showing or loading fails. A click or a
                                            // show alone does not reach it.
                                            showResultFlag(item.additional?.flag)
                                        }

                                        override fun onAdFailed(adError: ApiError) {
                                            showResultFlag(item.additional?.flag)
                                        }
                                        override fun onAdClicked() {}
                                        override fun onAdShown() {}
                                    })
                            }

                            override fun onAdFailed() {
                                showResultFlag(item.additional?.flag)
                            }
                        }
                    )
                } else {
                    showResultFlag(item.additional?.flag)
                }
            }
            // FAILED and COIN_DISCONTENT follow the same steps: notifyActivityDismiss, then a text
            // dispatch.
            WithdrawErrorCode.FAILED ->
                run {
                    notifyActivityDismiss()
                    TextReporter.dispatchText(
                        "",
                        "",
                        ToastUtils
                    )
                }
            WithdrawErrorCode.COIN_DISCONTENT ->
                run {
                    notifyActivityDismiss()
                    TextReporter.dispatchText(
                        "",
                        "",
                        ToastUtils
                    )
                }
            WithdrawErrorCode.VIEW_COUNT_DISCONTENT -> {
                notifyActivityDismiss()
                ErrorReporter.report(
                    StringDecoder.decode("", "") + ((item.additional?.needViewCount ?: 0) - AdViewCounter.getCount()) + StringDecoder.decode("", "")
                )
            }
            WithdrawErrorCode.LOGIN_DAY_DISCONTENT -> {
                notifyActivityDismiss()
                ErrorReporter.report(
                    StringDecoder.decode("", "") + ((item.additional?.needLoginDays ?: 0) - viewModel.loginDay.value.toInt()) + StringDecoder.decode("", "")
                )
            }
        }
    }

    private fun startPulseAnimation() {
        // Keyframes 1, 0.8, 1, 0.8, 1 over 1500 ms with linear timing make two shrinks, each
        // segment lasting 375 ms.
        val animator = ValueAnimator.ofFloat(1f, 0.8f, 1f, 0.8f, 1f)
        animator.duration = 1500
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            // The same value is applied to both axes, so the button scales evenly about its pivot.
            binding.withdrawButton.scaleX = animator.animatedValue as Float
            binding.withdrawButton.scaleY = animator.animatedValue as Float
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Restarting 500 ms after each end makes a 2000 ms cycle. The delay runs in
            // lifecycleScope, so the loop stops when that scope is cancelled.
            override fun onAnimationEnd(animation: Animator) {
                // Repeat the pulse after a short pause
                lifecycleScope.launch {
                    delay(500)
                    animator.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animator.start()
    }

    /**
     * The shared ending for SUCCESS: notifyActivityDismiss, a text dispatch, the withdraw sound,
     * then the adapter moves on using the item's flag, which may be null.
     */
    private fun showResultFlag(flag: String?) {
        notifyActivityDismiss()
        TextReporter.dispatchText(
            "",
            "",
            ToastUtils
        )
        SoundPlayer.play(R.raw.withdraw_sound)
        adapter.takeNextAfterFlag(flag)
    }

    /**
     * attachToRoot is false, so the container only supplies layout params and the root is returned
     * rather than added to it.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogWalletBinding {
        return DialogWalletBinding.inflate(inflater, container, false)
    }
}
