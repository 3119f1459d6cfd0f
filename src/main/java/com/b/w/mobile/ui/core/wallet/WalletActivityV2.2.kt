/*
 * Runs a wallet screen with two tabs, a selectable list of withdraw items and one action button
 * that, depending on ad mode, active tab, balance and the selected item, loads a reward ad, shows
 * a withdraw success dialog or dispatches a toast message. The selected row index lives in
 * viewModel.position. The adapter's click listener writes it, and the button handler reads it to
 * pick the item. currentTabIndex, set only by the tab listener, picks the button's branch.
 * onCreate sets the content view and inset handling, then onShow wires every view and ends by
 * asking the view model to load data.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import ads.baidu.error.ApiError
import ads.view.ShowDialogHelper
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.api.response.UsageTracker
import common.NumberUtils
import app.common.TimeUtilsKt
import app.common.ToastUtils
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.text2.EventDispatcher
import app.text2.TextReporter
import app.util.StringDecoder
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawItemCallback
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogWalletV2Binding
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import com.google.android.material.tabs.TabLayout

/**
 * Wallet page (V2).
 */
class WalletActivityV2 : AppCompatActivity() {

    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and keeps the
     * selected position across configuration changes.
     */
    private val viewModel: WalletViewModelV2 by viewModels()
    val viewBinding: DialogWalletV2Binding by lazy { DialogWalletV2Binding.inflate(layoutInflater) }

    /**
     * Built lazily on first use, either in the insets listener or when attached to the list. It
     * receives the config money values, multipliers, screen density and dark-mode flag once, at
     * construction.
     */
    private val adapter: WalletAdapterV2 by lazy {
        WalletAdapterV2(
            ConfigManager.app_balance_money,
            ConfigManager.getWithdrawFakeNoviceMoney(),
            ConfigManager.user_level_normal_multiplier,
            ConfigManager.user_level_novice_multiplier,
            object : WalletAdapterV2.OnItemClickListener {
                override fun onItemClickListener(position: Int) {
                    // A tap on the already-selected row does nothing. Otherwise both the old and
                    // new rows are rebound with a payload. For example, moving from row 0 to row 2
                    // refreshes rows 0 and 2 and stores 2.
                    if (position != viewModel.position) {
                        val pre = viewModel.position
                        viewModel.position = position
                        adapter.notifyItemChanged(pre, "")
                        adapter.notifyItemChanged(position, "")
                        setButtonStyle()
                    }
                }
            },
            resources.displayMetrics.density,
            SettingCacheUtils.getDarkMode()
        )
    }

    /**
     * Squeezes the button horizontally from 1 to 0.9 and back every 1000 ms, restarting endlessly
     * at a constant rate.
     */
    val pulseAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(viewBinding.button, View.SCALE_X, 1f, 0.9f, 1f)
            .setDuration(1000).apply {
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
    }

    /**
     * Starts at 0 to match the first tab, which becomes selected without firing the listener.
     */
    private var currentTabIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewBinding.root)

        // Handle system bars
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, insets ->
            adapter.itemHight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            v.setPadding(0, top, 0, 0)
            insets
        }

        onShow()
        EventDispatcher.RawSender.send("", "", ConstantKeysKt.walletPageEvent)
        EventDispatcher.I18nSender.send(this, "", ConstantKeysKt.UINT)
    }

    fun onShow() {
        viewBinding.toolbarTitle.text = StringDecoder.decode("", "")
        viewBinding.toolbarTitle.typeface = FontManager.getFont(this, "", "")
        FontManager.setFont(viewBinding.root, FontManager.getFont(this, "", ""))

        // Tabs are added before the selection listener is attached. TabLayout auto-selects the
        // first tab silently, so reset is not called for it.
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(""))
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(""))

        if (SettingCacheUtils.getDarkMode()) {
            val primaryColor = getColor(R.color.rare_select)
            viewBinding.button.backgroundTintList = ColorStateList.valueOf(primaryColor)
            viewBinding.container.setBackgroundColor(Color.TRANSPARENT)
            viewBinding.tabLayout.apply {
                setTabTextColors(getColor(ConstantKeysKt.tabTextNormalDark), getColor(ConstantKeysKt.tabTextSelectedDark))
                setSelectedTabIndicatorColor(getColor(ConstantKeysKt.tabIndicatorDark))
            }
        } else {
            viewBinding.button.backgroundTintList = null
            viewBinding.container.setBackgroundResource(R.drawable.bg_white_f5)
            // Normal and selected tab text share one color in light mode, so only the indicator
            // marks the active tab.
            val indicatorColor = getColor(ConstantKeysKt.a_message)
            val textColorNormal = getColor(ConstantKeysKt.a_message)
            viewBinding.tabLayout.apply {
                setTabTextColors(textColorNormal, indicatorColor)
                setSelectedTabIndicatorColor(indicatorColor)
            }
        }

        viewBinding.list.adapter = adapter
        // With no item animator, the partial rebinds from a selection change swap instantly
        // instead of cross-fading.
        viewBinding.list.itemAnimator = null

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The new tab index goes to the view model and is also kept locally for the
                // button's branch choice.
                viewModel.reset(tab.position)
                currentTabIndex = tab.position
            }
        })

        viewBinding.toolbar.setNavigationOnClickListener { finish() }

        viewBinding.button.setOnClickListener {
            // The loading dialog is shown first. Each later path either dismisses it or hands
            // control to an ad listener built with this activity.
            loadingDialog.show(supportFragmentManager, StringDecoder.decode("", ""))

            when (ConfigManager.ad_type) {
                // Full Ad Mode: Always show video when clicked, regardless of limits
                ConfigManager.AD_TYPE_FULL_LIMIT -> {
                    // In this mode the tab, balance and item checks are skipped entirely.
                    val adItem = AdManager.load(this, TaskManager.adv(), ParamChecker.checkArrayParams(AdTypeKt.rewardAdTypes))
                    adItem.load(this, ConfigManager.ad_position_wallet_reward, "", WithdrawAdShowListener(this))
                }

                // Normal Ad Mode: Check daily limits
                else -> {
                    when (currentTabIndex) {
                        0 -> { // Withdraw Tab
                            // 1. Balance Check
                            if (UserBehavior.prefs.money < (UserBehavior.prefs_banner.level_money_progress * adapter.items[viewModel.position].needMoney)) {
                                dismissLoadingDialog()
                                TextReporter.dispatchText("", "", ToastUtils)
                                return@setOnClickListener
                            }
                            // 2. Fake Novice Check
                            if (adapter.items[viewModel.position].fakeNovice) {
                                // Items flagged fakeNovice go through a reward ad with the
                                // withdraw listener instead of the success dialog.
                                val adItem = AdManager.load(this, TaskManager.adv(), ParamChecker.checkArrayParams(AdTypeKt.rewardAdTypes))
                                adItem.load(this, ConfigManager.ad_position_wallet_reward, "", WithdrawAdShowListener(this))
                                return@setOnClickListener
                            }
                            // 3. Success
                            dismissLoadingDialog()
                            // The shown amount is the item's cash divided by
                            // TaskManager.prefs.progress. For example, cash 300 with progress 100
                            // gives 3.
                            getWithdrawSuccessDialog(
                                NumberUtils.formatValue(adapter.items[viewModel.position].cash / TaskManager.prefs.progress).toString()
                            ).show(supportFragmentManager, StringDecoder.decode("", ""))
                        }
                        1 -> { // Ad Tab
                            // An ad loads only when a positive ad limit is configured and todayGet
                            // is zero or less. Any other combination dismisses the dialog and
                            // dispatches a message.
                            if (ConfigManager.app_ad_limit > 0 && UserBehavior.prefs.todayGet <= 0) {
                                val adItem = AdManager.load(this, TaskManager.adv(), ParamChecker.checkArrayParams(AdTypeKt.rewardAdTypes))
                                adItem.load(this, ConfigManager.ad_position_wallet_reward, "", AdShowListener(this))
                            } else {
                                if (ConfigManager.app_ad_limit == 0) dismissLoadingDialog()
                                else dismissLoadingDialog()

                                TextReporter.dispatchText("", "", ToastUtils)
                            }
                        }
                    }
                }
            }
        }
        // Runs last, so the adapter and all listeners are in place before data arrives.
        viewModel.loadData()
    }
}
