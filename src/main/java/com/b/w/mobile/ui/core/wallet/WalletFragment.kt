/*
 * A full-screen dialog that cannot be cancelled by the user. It shows the wallet balance, a grid
 * of withdraw amounts and ad-driven reward buttons. setupViews wires every click handler, collects
 * the amount flow and the database item flow, and subscribes to AuthResult and TaskCompletion
 * events on the app-scoped FlowBusCore. The collect button takes one of two paths based on the
 * selected item: novice items go through an ad-count and config check, and other items go through
 * a balance-and-flag check. Both paths end in withdraw, an ad or another dialog. Looping
 * animations are started in setupViews and cancelled in onDestroyView, and dismissal posts a
 * FlagHolder event on the bus.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdManager
import app.analytics.EventTracker
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.BounceInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.activitytracking.ActivityCallback
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.SpacingItemDecoration
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.FragmentWalletBinding
import com.b.w.mobile.ui.core.dialog.luckydraw.LuckyDrawDialog
import com.b.w.mobile.ui.core.getWithdrawAdProgressDialog
import com.b.w.mobile.ui.core.web.WebActivity
import app.text2.TextReporter
import app.common.setGone
import app.common.setVisible
import app.common.startOfDay
import app.util.StringDecoder
import ads.view.ShowDialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.login.LoginCallback
import app.login.UserManager
import statusbar.StatusBarHelper
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.common.ToastUtils
import app.api.response.UsageTracker
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper
import app.wallet.withdraw.FlagHolder
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawListener
import app.wallet.withdraw.itemToJson

/**
 * The adapter is constructed with this fragment as its second argument.
 * WechatLoginHelper.handleAuthResponse also receives this fragment as its LoginCallback, so login
 * results arrive at onSuccess or onFailure.
 */
class WalletFragment : BaseDialog<FragmentWalletBinding>(), WithdrawListener, LoginCallback {
    private val viewModel: WalletV2ViewModel by viewModels()
    /**
     * This is lazy because requireContext throws before the fragment is attached.
     */
    val adapter: WalletV2ListAdapter by lazy {
        WalletV2ListAdapter(requireContext(), this)
    }

    /**
     * Reads a boolean from the arguments written by newInstance, and falls back to false when
     * there are no arguments.
     */
    private val isNovice: Boolean by lazy {
        arguments?.getBoolean(StringDecoder.decode("", "")) ?: false
    }

    /**
     * Pulses actionButton from 1 to 1.1 and back to 1 every 1300 ms with a bounce. It is built at
     * construction but only started in setupViews when the reward check fails. Because its
     * listener writes to binding, onDestroyView cancels it.
     */
    val animator = ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
        duration = 1300
        interpolator = BounceInterpolator()
        addUpdateListener {
            val value = it.animatedValue as Float
            binding.actionButton.scaleX = value
            binding.actionButton.scaleY = value
        }
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
    }

    /**
     * Collects the three looping animators started in setupViews so that onDestroyView can cancel
     * them together.
     */
    private val animators = mutableListOf<Animator>()

    override fun setupViews() {
        dialog?.window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        // With both flags off, this dialog closes only through code paths such as the reward
        // button or the dismiss notifications.
        setTouchOutsideCancelable(false)
        setCancelable(false)
        binding.webButton.setOnClickListener {
            WebActivity.launch(
                requireContext(), StringDecoder.decode("", "")
            )
        }
        binding.rewardButton.setOnClickListener {
            // The stored time equals the start of the next day
            if (TaskManager.getZeroTime() == UsageTracker.elapsedMillis.startOfDay() + 1000 * 60 * 60 * 24) {
                // Example: if the day start of elapsedMillis is D, a zero time of D + 86,400,000
                // ms is treated as done, and the button only closes this dialog.
                dismissAllowingStateLoss()
            } else {
                // Shown on the activity's fragment manager rather than childFragmentManager, so
                // its lifetime is not tied to this dialog. Its dismiss callback wraps this
                // fragment.
                Reward5RpDialog().apply {
                    arguments = Bundle().apply {
                        putBoolean(StringDecoder.decode("", ""), true)
                    }
                    dismissCallback = WalletFragmentActivityCallback(this@WalletFragment)
                }.show(
                    requireActivity().supportFragmentManager,
                    StringDecoder.decode("", "")
                )
            }
        }
        // Handles AuthResult events while this fragment is at least CREATED. These events are the
        // way the WeChat login started in withdraw reports back.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { result: AuthResult ->
            WechatLoginHelper.handleAuthResponse(
                requireActivity() as BaseActivity, result, this@WalletFragment
            )
        }
        // The balance is the amount divided by getProgress as a float. For example, an amount of
        // 250 with a progress of 100 displays "2.5".
        lifecycleScope.launchWhenCreated {
            WalletWithdrawManager.amountFlow.collect {
                binding.balanceText.text = (it.toFloat() / TaskManager.getPrefs().getProgress()).toString()
            }
        }
        // Set right away from the current value so the text is filled before the collector's first
        // emission.
        binding.balanceText.text =
            (WalletWithdrawManager.amountFlow.value.toFloat() / TaskManager.getPrefs().getProgress()).toString()
        val progressCount = WalletWithdrawManager.getAdCount()
        // Converts the ad count to a percentage of five. For example, 3 ads give 60.
        binding.progressBar.progress = progressCount * 100 / 5
        binding.progressHintText.text = getString(R.string.wallet_progress, progressCount, 5)
        binding.buttonHintText.text = getString(R.string.wallet_progress_hint, 5)
        lifecycleScope.launchWhenCreated {
            // On each database emission, every adapter item whose cash matches a database item is
            // replaced by that item. Database items with no match are not added. For example,
            // adapter [1, 5, 10] and database [5'] give [1, 5', 10], and distinctBy keeps the
            // first item per cash value.
            WithdrawItemDB.itemDao.getAllItems().collect {
                WalletFragmentItemListCollector(this@WalletFragment).emit(it)
                val list = adapter.items.toMutableList()
                it.forEach { item ->
                    list.firstOrNull { widthItem ->
                        widthItem.cash == item.cash
                    }?.let { found ->
                        list[list.indexOf(found)] = item
                    }
                }
                adapter.updateItems(list.distinctBy { item -> item.cash }, true)
                adapter.notifyDataSetChanged()
            }
        }
        binding.recyclerView.adapter = adapter
        // The dimension is truncated to whole pixels by toInt.
        val padding = resources.getDimension(R.dimen.wallet_item_spacing).toInt()
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(3, padding, padding, false)
        )
        binding.actionButton.setOnClickListener {
            // Each ad launch in this file first calls notifyActivityClose. The ad runs in this
            // fragment's lifecycleScope, and the callback object decides what happens afterwards.
            notifyActivityClose()
            AdManager.instance.showAd(
                2000, adFallOutCallback = WalletFragmentAdLoadCallback(
                    this
                ),
                coroutineScope = this.lifecycleScope
            )
        }

        // collectButton shrinks to 0.9 and grows back every 350 ms, indefinitely.
        ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.collectButton.scaleX = value
                binding.collectButton.scaleY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
            animators += this
        }.start()
        // fadeView is scaled between 1 and 0, not faded by alpha.
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.fadeView.scaleX = value
                binding.fadeView.scaleY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
            animators += this
        }.start()
        // Only one value is given, so the animation runs toward 50 and back. The same value is
        // applied to X and Y, moving translateView diagonally.
        ValueAnimator.ofFloat(50f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.translateView.translationX = value
                binding.translateView.translationY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
            animators += this
        }.start()

        // Uses the same zero-time check as the reward button. When it matches, actionButton shows
        // the claimed image, is disabled and stops pulsing. Otherwise it is enabled and pulses.
        if (TaskManager.getZeroTime() == UsageTracker.elapsedMillis.startOfDay() + 1000 * 60 * 60 * 24) {
            binding.actionButton.setImageResource(R.drawable.ic_reward_claimed)
            binding.actionButton.isEnabled = false
            animator.end()
        } else {
            binding.actionButton.setImageResource(R.drawable.ic_reward_claim)
            binding.actionButton.isEnabled = true
            animator.start()
        }
        // Same ad path as actionButton, but with a callback that carries no extra behaviour in its
        // name.
        binding.startButton.setOnClickListener {
            notifyActivityClose()
            AdManager.instance.showAd(
                2000, adFallOutCallback = WalletFragmentPlainAdLoadCallback(
                    this
                ),
                coroutineScope = this.lifecycleScope
            )
        }
        binding.collectButton.setOnClickListener {
            // A selected position at or beyond the list size makes the click do nothing.
            if (adapter.selectedPosition < adapter.items.size) {
                if (adapter.items[adapter.selectedPosition].fakeNovice || adapter.items[adapter.selectedPosition].novice) {
                    if (WalletWithdrawManager.getAdCount() >= 5) {
                        // firstConfig is read several times. All four checks must pass: a config
                        // exists, coins are at least its coin value, remain is above 0 (a null
                        // remain counts as 0), and canWithDraw is true. If any check fails, the
                        // lucky draw opens for the selected item.
                        if (WalletWithdrawManager.firstConfig() != null && WalletWithdrawManager.coinFlow.value >= WalletWithdrawManager.firstConfig()!!.coin && (WalletWithdrawManager.firstConfig()?.remain
                                ?: 0) > 0 && WalletWithdrawManager.firstConfig()?.additional?.canWithDraw == true
                        ) {
                            withdraw()
                        } else {
                            LuckyDrawDialog.show(
                                childFragmentManager, adapter.items[adapter.selectedPosition]
                            )
                        }
                    } else {
                        // Fewer than five ads have been watched. The ad progress dialog receives
                        // the first config as JSON text, and a null config becomes the string
                        // "null" through Kotlin's nullable toString.
                        getWithdrawAdProgressDialog().apply {
                            arguments = Bundle().apply {
                                putString(
                                    StringDecoder.decode(
                                        "", ""
                                    ), WalletWithdrawManager.firstConfig()?.itemToJson().toString()
                                )
                            }
                            pendingCallback = WalletFragmentWalletListener(this@WalletFragment)
                        }.apply {
                            ShowDialogHelper.showDialog(
                                "",
                                "",
                                this@WalletFragment.childFragmentManager,
                                "",
                                "",
                                this,
                                this@WalletFragment.childFragmentManager
                            )
                        }
                    }
                } else {
                    // Regular items need the integer value of the amount to reach the item's cash
                    // and a non-null flag. Otherwise an ad is shown instead of withdrawing.
                    if (WalletWithdrawManager.amountFlow.value.toInt() >= adapter.items[adapter.selectedPosition].cash && adapter.items[adapter.selectedPosition].flag != null) {
                        withdraw()
                    } else {
                        notifyActivityClose()
                        AdManager.instance.showAd(
                            2000, adFallOutCallback = WalletFragmentWalletAdLoadCallback(
                                this@WalletFragment
                            ), coroutineScope = this.lifecycleScope
                        )
                    }
                }
            }
        }

        // Each TaskCompletion event received while STARTED switches the collect button to the
        // unavailable image.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            TaskCompletion::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: TaskCompletion ->
            lifecycleScope.launch {
                binding.collectButton.setImageResource(R.drawable.ic_withdraw_unavailable)
            }
        }
    }

    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, and getWindowHeight returns the same
     * value.
     */
    override fun getWindowWidth(): Int {
        return -1
    }

    override fun getWindowHeight(): Int {
        return -1
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    /**
     * Login success and login failure both call notifyActivityDismiss. Failure also dispatches a
     * text through ToastUtils.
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

    override fun onCancel() {

    }

    /**
     * Uses the same rule as the regular-item collect check. An affordable item with a flag hides
     * the badge and shows the available image, and any other item shows the badge. The whole
     * adapter is then redrawn.
     */
    override fun onWithdrawItem(withdrawItemData: WithdrawItem) {
        if (WalletWithdrawManager.amountFlow.value.toInt() >= withdrawItemData.cash && withdrawItemData.flag != null) {
            binding.withdrawBadge.setGone()
            binding.collectButton.setImageResource(R.drawable.ic_withdraw_available)
        } else {
            binding.collectButton.setImageResource(R.drawable.ic_withdraw_unavailable)
            binding.withdrawBadge.setVisible()
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Each branch first tracks an event. With isEcpmReported set, it shows a hint and the wait
     * dialog, and then an ad. Without it, it starts WeChat login, and the result returns through
     * the AuthResult subscription in setupViews.
     */
    fun withdraw() {
        EventTracker.trackDownload(
            StringDecoder.decode(
                "", ""
            )
        )
        if (UserManager.isEcpmReported) {
            this@WalletFragment.showHint(StringDecoder.decode("", ""))
            WithdrawWaitDialog.newInstance().apply {
                dismissCallback = object : ActivityCallback {
                    override fun handleActivity(activity: FragmentActivity) {
                        EventTracker.trackDownload(
                            StringDecoder.decode(
                                "", ""
                            )
                        )
                        // This runs only when the wait dialog is dismissed, so this second ad
                        // follows the first one.
                        AdManager.instance.showAd(
                            2000, adFallOutCallback = WithdrawWaitCallback(
                                this@WalletFragment
                            ), coroutineScope = this@WalletFragment.lifecycleScope
                        )
                    }
                }
            }.show(
                childFragmentManager,
                StringDecoder.decode("", "")
            )
            // Launched right after show, without a callback, so this ad and the wait dialog start
            // together.
            AdManager.instance.showAd(2000)
        } else {
            EventTracker.trackDownload(
                StringDecoder.decode(
                    "", ""
                )
            )
            WechatLoginHelper.startWechatLogin(
                requireActivity() as BaseActivity
            )
        }
    }

    fun onLoginStart() {
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentWalletBinding {
        return FragmentWalletBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * Stores the flag as a boolean argument, which is where the lazy isNovice reads it.
         */
        fun newInstance(isNovice: Boolean = false) =
            WalletFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(StringDecoder.decode("", ""), isNovice)
                }
            }
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    /**
     * Posts a FlagHolder event with a delay of 0 ms, notifying any observer of that event name
     * that this dialog closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val event = FlagHolder("")
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .postEvent(FlagHolder::class.java.name, event, 0L)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, because other screens shown over this one may change the
        // status bar style.
        StatusBarHelper.setLightStatusBar(requireActivity(), true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels every animation whose listener writes to binding, so none of them runs after the
        // view is destroyed.
        animator.cancel()
        animators.forEach { it.cancel() }
    }
}
