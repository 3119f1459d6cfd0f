/*
 * Shows the wallet as a row of tappable coin chips and turns a chip tap into a rewarded-ad
 * withdrawal. On start it starts the notification service, shows a progress bar and begins
 * collecting the view model's wallet item list; release stops that service. A chip tap opens a
 * confirm dialog. Confirming shows a loading dialog, requests a rewarded ad through AdManager,
 * shows it in the ad container and, once the reward callback fires, asks the view model to
 * withdraw that item. Background animations are staggered by fixed delays in the same coroutine
 * that starts the collection.
 */
package com.b.w.mobile.ui.core.wallet

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.activitytracking.ActivityCallback
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.text2.TextReporter
import app.common.ToastUtils
import app.wallet.withdraw.CoinCount
import app.wallet.withdraw.WalletItem
import ad.loader.AdLoadCallback
import ads.baidu.error.ApiError
import com.b.w.mobile.R
import com.b.w.mobile.databinding.ActivityWalletBinding
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WalletActivity : BaseActivity() {
    /**
     * Created lazily on first access and scoped to this activity, so the same instance and its
     * wallet item flow survive configuration changes.
     */
    private val viewModel: WalletViewModel by viewModels()
    /**
     * Must be assigned before the collector touches it and before the animation steps run, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityWalletBinding
    override fun preInitBeforeSetContentView() {
        startNotificationService()
        showProgressBar()
        observeWalletItems()
    }

    /**
     * Pairs with the service started in preInitBeforeSetContentView.
     */
    override fun preRelease() {
        stopNotificationService()
    }

    override fun onTaskResume() {
    }

    override fun onTaskPause() {
    }

    private fun observeWalletItems() {
        lifecycleScope.launch {
            // The nested launch lets collection run beside the animation steps below. Without it,
            // the outer coroutine would suspend at collectLatest for as long as the flow stays
            // open, and the animations would never start.
            launch {
                viewModel.walletItems.collectLatest {
                    // The group is made visible even for an empty list, which then adds no chips.
                    viewBinding.walletChipGroup.isVisible = true
                    if (it.isEmpty()) {
                        return@collectLatest
                    }

                    // Chips are appended one per item. Chips from earlier emissions are not
                    // removed, so two emissions of two items leave four chips.
                    it.forEach { walletItem ->
                        viewBinding.walletChipGroup.addView(
                            Chip(this@WalletActivity).apply {
                                this.chipStrokeWidth = 2F
                                this.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(this@WalletActivity, R.color.primary_dodger_blue))
                                this.setChipBackgroundColorResource(android.R.color.transparent)
                                this.setTextColor(ContextCompat.getColor(this@WalletActivity, R.color.mild_grey))
                                this.typeface = ResourcesCompat.getFont(this@WalletActivity, R.font.black_opsin_sans_semibold)
                                this.text = resources.getString(R.string.money_with_unit, walletItem.coin.toString())
                                this.setOnClickListener {
                                    // Each chip's listener captures its own walletItem, so the
                                    // dialog text and the later withdrawal use that chip's coin
                                    // amount.
                                    MaterialAlertDialogBuilder(this@WalletActivity, R.style.wallet_dialog)
                                        .setTitle(R.string.wallet_item_will_spend)
                                        .setMessage(getString(R.string.wallet_item_will_spend_content, walletItem.coin.toString()))
                                        .setNegativeButton(R.string.common_cancel) { d, w ->
                                            d.dismiss()
                                        }
                                        .setPositiveButton(R.string.common_ok) { d, w ->
                                            showLoadingDialog()
                                            AdManager.reward(this@WalletActivity, object : AdLoadCallback {
                                                override fun onAdLoaded(adItem: AdItem) {
                                                    adItem.show(this@WalletActivity, viewBinding.adContainer, object : AdEventListener {
                                                        override fun onAdShown() {
                                                        }

                                                        override fun onAdClosed() {
                                                        }

                                                        // The ad loaded but failed while showing, so the
                                                        // loading dialog is closed here and a message is
                                                        // dispatched.
                                                        override fun onAdError(adError: ApiError) {
                                                            dismissLoadingDialog()
                                                            TextReporter.dispatchText("", "", ToastUtils)
                                                        }

                                                        // Only this callback leads to a withdrawal. Shown,
                                                        // closed and error callbacks never call withdraw.
                                                        override fun onAdRewarded(
                                                            uuid: String,
                                                            slotId: Int,
                                                            platformId: Int,
                                                            adId: String,
                                                            price: Long,
                                                            adActivityTime: Long,
                                                            requestId: String
                                                        ) {
                                                            ParamChecker.check("", "", uuid, "", "", adId, "", "", requestId)
                                                            // The check runs first, on the same callback. The
                                                            // loading dialog is not dismissed here, unlike on
                                                            // the two failure paths.
                                                            viewModel.withdraw(walletItem, this@WalletActivity)
                                                        }
                                                    })
                                                }

                                                // No ad could be loaded, so nothing is shown and no
                                                // withdrawal is requested.
                                                override fun onAdFailed() {
                                                    dismissLoadingDialog()
                                                    TextReporter.dispatchText("", "", ToastUtils)
                                                }
                                            })
                                            // The confirm dialog closes as soon as the ad request
                                            // starts, not when the ad finishes. The loading dialog
                                            // stays as the only indicator.
                                            d.dismiss()
                                        }
                                        .show()
                                }

                                this.textSize = 14F
                            })

                    }
                }
            }

            // Timeline from launch: at 500 ms the coin container starts an endless linear float of
            // 800 ms per cycle. At about 1000 ms the right-move animator and the background
            // rotation both start.
            delay(500L)
            viewBinding.walletCoinContainer.startAnimation(
                AnimationHelper.bgFloatAnimation(duration = 800L).apply {
                    setRepeatCount(Animation.INFINITE)
                    setInterpolator(LinearInterpolator())
                }.also {
                    // The right-move animator is scheduled while the float animation is being
                    // built, so its own 500 ms delay ends at about the same time as the second
                    // delay below.
                    startAnimatorAfterDelay(AnimationHelper.bgMoveRightAnimation().apply { duration = 800L })
                }
            )
            delay(500L)
            viewBinding.walletBgParent.startAnimation(AnimationHelper.bgRotateAnimation(400L))
        }
    }

    // Starts the animator 500 ms later within the activity's lifecycle scope.
    private fun startAnimatorAfterDelay(animator: ValueAnimator) {
        animator.apply {
            // The coroutine belongs to the activity's lifecycle, so if the activity is destroyed
            // within the 500 ms, start is never called.
            lifecycleScope.launch {
                delay(500L)
                start()
            }
        }
    }

    // Callback that posts the item's coin count on the application-wide flow bus.
    fun createCoinCountCallback(walletItem: WalletItem): ActivityCallback = object : ActivityCallback {
        override fun onActivityAvailable(activity: FragmentActivity) {
            // The event's key is the fully qualified CoinCount class name, so listeners on the bus
            // that use that key receive this item's coin value.
            val coinCount = CoinCount(walletItem.coin)
            val core = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            val name = CoinCount::class.java.name
            core.postEvent(name, coinCount, 0L)
        }
    }
}
