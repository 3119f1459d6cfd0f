/*
 * Shows a full-screen wallet dialog with the balance and a three-column grid of withdraw options,
 * and runs withdrawal through ads, an authorization check and follow-up dialogs. setupViews wires
 * the click handlers, subscribes to auth results and task completions on the application-scoped
 * FlowBusCore, collects the amount flow and the item database flow, and may schedule a banner ad.
 * The withdraw button branches on the selected item: novice items pass an ad-count gate and a
 * progress dialog, other items go to startWithdraw when the balance covers the item, and otherwise
 * a reward ad is shown. The nested AdEventListener classes keep a reference to the fragment and
 * call back into it when ads are shown or reported.
 */
package com.b.w.mobile.ui.core.wallet

import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdItem
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.analytics.EventTracker
import app.animation.ViewAnimations
import app.activitytracking.ActivityCallback
import app.common.ToastUtils
import app.common.setGone
import app.common.setVisible
import app.util.StringDecoder
import ads.view.ShowDialogHelper
import com.binioter.guideview.Component
import app.login.LoginCallback
import app.login.UserManager
import sound.SoundPlayer
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.text2.TextReporter
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper
import app.wallet.withdraw.FlagHolder
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletListener
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawListener
import app.wallet.withdraw.itemToJson
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.SpacingItemDecoration
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.FragmentWalletCBinding
import com.b.w.mobile.ui.core.databinding.LayoutGuideWallet2Binding
import com.b.w.mobile.ui.core.dialog.luckydraw.LuckyDrawDialog
import com.b.w.mobile.ui.core.getTaskStage
import com.b.w.mobile.ui.core.getWithdrawAdProgressDialog
import com.b.w.mobile.ui.core.web.WebActivity
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.baidu.error.ApiError
import app.ads.AdEventListener
import com.b.w.mobile.ui.core.databinding.LayoutGuideWalletBinding
import com.b.w.mobile.ui.core.getAgainRewardDialog
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import ads.view.ShowDialogHelper as DialogShower
import app.common.roundDouble
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawItemCallback

class CWalletFragment : BaseDialog<FragmentWalletCBinding>(), WithdrawListener, LoginCallback {

    /**
     * Lazy, so requireActivity() runs only on first use, which must happen while the fragment is
     * attached or it throws; the adapter gets this fragment as its second argument.
     */
    private val adapterLazy = lazy { WalletCListAdapter(requireActivity(), this) }

    val adapter: WalletCListAdapter
        get() {
            return adapterLazy.value
        }

    /**
     * Three spans per row, matching the span count 3 given to SpacingItemDecoration in setupViews.
     */
    private val layoutManagerLazy = lazy { GridLayoutManager(requireActivity(), 3) }

    val layoutManager: GridLayoutManager
        get() {
            return layoutManagerLazy.value
        }

    /**
     * Kept in a field so the guide's own button, built inside showGuide, can reach the guide and
     * dismiss it.
     */
    var guideView: Guide? = null

    var appWidgetManager: AppWidgetManager? = null


    /**
     * Login success and failure both end with notifyActivityDismiss; failure also dispatches a
     * toast through TextReporter.
     */
    override fun onSuccess() {
        notifyActivityDismiss()
    }

    override fun onFailure() {
        notifyActivityDismiss()
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getScreenName(): String = StringDecoder.decode("", "")
    override fun getDimAmount(): Float = 0.85f

    /**
     * After the base teardown, posts a FlagHolder event with zero delay on the shared bus, then
     * calls loadAd(false), which requests the banner without making its container visible.
     */
    override fun onDestroy() {
        super.onDestroy()
        ApplicationScopeViewModelProvider
            .getViewModel(FlowBusCore::class.java)
            .postEvent(FlagHolder::class.java.name, FlagHolder(""), 0L)
        loadAd(false)
    }

    override fun setupViews() {
        appWidgetManager = AppWidgetManager.getInstance(requireActivity())
        // Uses slot 2000, the same id later passed to showAd for the withdraw ad in
        // onWithdrawClick and startWithdraw.
        AdManager.instance.hasLoadedAd(2000)

        binding.webLink.setOnClickListener { onWebClick(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        ViewAnimations.createButtonGrow(binding.ivWithdraw).start()
        // Auth results are observed from CREATED on Dispatchers.Main.immediate; the task stage
        // picks whether the login helper gets a WalletActionCallback bound to this fragment or
        // null.
        ApplicationScopeViewModelProvider
            .getViewModel(FlowBusCore::class.java)
            .observeEvent<AuthResult>(
                this,
                AuthResult::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
                ) { authResult ->
                if (getTaskStage() == StringDecoder.decode("", "")) {
                    WechatLoginHelper.instance.handleAuthResponse(
                        requireActivity() as BaseActivity,
                        authResult,
                        WalletActionCallback(this@CWalletFragment)
                    )
                } else {
                    WechatLoginHelper.instance.handleAuthResponse(
                        requireActivity() as BaseActivity,
                        authResult,
                        null
                    )
                }
            }
        // launchWhenCreated suspends collection while the lifecycle is below CREATED; each balance
        // emission goes to BalanceCounterCollector, which receives this fragment.
        lifecycleScope.launchWhenCreated {
            WalletWithdrawManager.amountFlow.collect(BalanceCounterCollector(this@CWalletFragment))
        }
        // Sets the balance before the first collected emission: the amount as a Float divided by
        // the progress value, e.g. 250 / 100 shows "2.5"; Float division by zero gives Infinity or
        // NaN rather than throwing.
        binding.tvBalance.text = (WalletWithdrawManager.amountFlow.value.toFloat() / TaskManager.getPrefs().getProgress()).toString()
        lifecycleScope.launchWhenCreated {
            // Every change to the stored withdraw items is handed to
            // CWalletFragmentSortedItemsCollector, which receives this fragment.
            WithdrawItemDB.itemDao.getAllItems().collect(CWalletFragmentSortedItemsCollector(this@CWalletFragment))
        }
        binding.rvWithdraw.adapter = adapter
        binding.rvWithdraw.layoutManager = layoutManager
        val space = resources.getDimension(R.dimen.wallet_item_spacing).toInt()
        // The same spacing value is used in both directions, with three columns to match the grid.
        binding.rvWithdraw.addItemDecoration(SpacingItemDecoration(3, space, space, false))
        binding.ivWithdraw.setOnClickListener { onWithdrawClick(it) }
        // The banner is requested only while the wallet flag is unset, and only after one second;
        // showGuide sets that flag, so later openings skip this request.
        lifecycleScope.launch {
            if (!WalletWithdrawManager.isWalletFlag()) {
                delay(1000)
                loadAd(true)
            }
        }
        // Task completions are observed only from STARTED, and each one is handled by a new
        // CWalletFragmentTaskCompletedHandler.
        ApplicationScopeViewModelProvider
            .getViewModel(FlowBusCore::class.java)
            .observeEvent<TaskCompletion>(
                this,
                TaskCompletion::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
                ) {
                CWalletFragmentTaskCompletedHandler(it, this@CWalletFragment).handle()
            }
    }

    /**
     * Shows the hint unless the balance, cut to Int, reaches the item's cash and the item has a
     * flag; e.g. balance 99 against cash 100 shows it. The adapter then redraws every item.
     */
    override fun onWithdrawItem(withdrawItemData : WithdrawItem) {
        if (!(WalletWithdrawManager.amountFlow.value.toInt() >= withdrawItemData.cash && withdrawItemData.flag !=null)) {
            setVisible(binding.withdrawHint)
        } else {
            setGone(binding.withdrawHint)
        }
        adapter.notifyDataSetChanged()
    }


    private fun onWebClick(view: View) {
        WebActivity.launch(
            requireActivity(),
            StringDecoder.decode("", "")
        )
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }


    /**
     * Does nothing when selectedPosition is past the end of the list, e.g. while the items are
     * still empty.
     */
    private fun onWithdrawClick(view: View) {
        if (adapter.selectedPosition < adapter.items.size) {
            val shoppingCoupons = adapter.items[adapter.selectedPosition]
            // Novice and fake-novice items share one path: with fewer than 5 ads counted, e.g. 4,
            // the progress dialog opens; at 5 or more the current wallet item must have enough
            // coins, remain above 0 and canWithDraw true, else the lucky draw opens.
            if (shoppingCoupons.fakeNovice || shoppingCoupons.novice) {
                val withdrawCount = WalletWithdrawManager.getAdCount()
                if (withdrawCount >= 5) {
                    val currentItem = WalletWithdrawManager.getWalletItem()
                    if (currentItem != null && WalletWithdrawManager.coinFlow.value >= currentItem.coin && currentItem.remain > 0 && currentItem.additional?.canWithDraw == true) {
                        startWithdraw()
                    } else {
                        LuckyDrawDialog.show(requireActivity().supportFragmentManager, adapter.items[adapter.selectedPosition])
                    }
                } else {
                    showWithdrawDialog()
                }
            } else if (WalletWithdrawManager.amountFlow.value.toInt() >= shoppingCoupons.cash && shoppingCoupons.flag != null) {
                startWithdraw()
            } else {
                // Without enough balance, the activity is told to close and the slot 2000 ad is
                // shown, with CWalletFragmentAdLoadListener as its fallback callback.
                notifyActivityClose()
                AdManager.instance.showAd(2000, adFallOutCallback = CWalletFragmentAdLoadListener(this), coroutineScope = lifecycleScope)
            }
        }
    }
    /**
     * launchWhenResumed suspends until the fragment is resumed before the reward dialog is shown.
     */
    fun showCoinAnimation(coinNum : Int) {
        lifecycleScope.launchWhenResumed { showAgainRewardDialog(coinNum) }
    }

    fun showWithdrawDialog() {
        val getDialog = getWithdrawAdProgressDialog()
        val bundle = Bundle()
        // If getWalletItem() returns null, the ?. call yields null and toString() stores the text
        // "null" as the argument.
        bundle.putString(StringDecoder.decode("", ""), WalletWithdrawManager.getWalletItem()?.itemToJson().toString())
        getDialog.arguments = bundle
        getDialog.pendingCallback = object : WalletListener {
            // Ignores the passed walletItem and re-reads the manager's current item, applying the
            // same eligibility test as onWithdrawClick.
            override fun onWalletItem(walletItem: WalletItem?) {
                val currentItem = WalletWithdrawManager.getWalletItem()
                if (currentItem != null && WalletWithdrawManager.coinFlow.value >= currentItem.coin && currentItem.remain > 0 && currentItem.additional?.canWithDraw == true) {
                    startWithdraw()
                } else {
                    // The lucky draw goes on the progress dialog's child fragment manager, not the
                    // activity's.
                    LuckyDrawDialog.show(getDialog.childFragmentManager, adapter.items[adapter.selectedPosition])
                }
            }
        }
        getDialog.dismissCallback = object : ActivityCallback {
            override fun handleActivity(activity: FragmentActivity) {
                // On dismissal, the banner is reloaded invisibly only while fewer than 5 ads are
                // counted.
                if (WalletWithdrawManager.getAdCount() < 5) {
                    loadAd(false)
                }
            }
        }
        val supportFragmentManager = requireActivity().supportFragmentManager
        DialogShower.showDialog("", "", supportFragmentManager, "", "", getDialog, supportFragmentManager)
    }

    /**
     * Requests slot 1020; once it loads, the ad is reported through hasLoadedAd(1020) and placed
     * in flContainer, and visible only decides whether BannerShowCallback reveals the container. A
     * load failure is ignored.
     */
    fun loadAd(visible: Boolean) {
        AdManager.instance.showAd(1020, adFallOutCallback = object : AdLoadCallback {
            override fun onAdLoaded(adItem: AdItem) {
                AdManager.instance.hasLoadedAd(1020)
                adItem.show(requireActivity(), binding.flContainer, BannerShowCallback(visible, this@CWalletFragment))
            }

            override fun onAdFailed() {
            }
        }, coroutineScope = lifecycleScope)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): FragmentWalletCBinding {
        return FragmentWalletCBinding.inflate(layoutInflater, viewGroup, false)
    }
    /**
     * Records an event, then branches on whether UserManager reports ecpm as reported; only that
     * branch shows the hint and the wait dialog.
     */
    fun startWithdraw() {
        EventTracker.trackDownload(StringDecoder.decode("", ""))
        if (UserManager.instance.isEcpmReported) {
            showHint(StringDecoder.decode("", ""))
            // When the wait dialog is dismissed, a second event is recorded and the slot 2000 ad
            // is shown with WalletAdCallback.
            val cback = object : ActivityCallback {
                override fun handleActivity(activity: FragmentActivity) {
                    EventTracker.trackDownload(StringDecoder.decode("", ""))
                    AdManager.instance.showAd(2000, adFallOutCallback = WalletAdCallback(this@CWalletFragment), coroutineScope = lifecycleScope)
                }
            }
            val dialog = WithdrawWaitDialog().apply {
                dismissCallback = cback
            }
            dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            // Runs right after the wait dialog is queued, before its dismissal starts the ad.
            AdManager.instance.hasLoadedAd(2000)
        } else {
            val dialog = WechatEmpowerDialog().apply {
                // Inside apply, this is the WechatEmpowerDialog, so the callback gets the dialog,
                // not the fragment.
                setOnEmpowerClickListener(WechatEmpowerCallback(this))
            }
            dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        }
    }



    fun showGuide() {
        EventTracker.trackDownload(getScreenName() + StringDecoder.decode("", ""))
        SoundPlayer.play(R.raw.guide_sound)
        // Highlights the first four grid cells; findViewByPosition returns null for any position
        // not laid out yet.
        guideView = GuideBuilder().Aaaaa4857aA(layoutManager.findViewByPosition(0), layoutManager.findViewByPosition(1), layoutManager.findViewByPosition(2), layoutManager.findViewByPosition(3))
            .A3408pppppA(216)
            .A6Appppp85(20)
            .AAgg4g80gg(false)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                // Dismissing the guide records an event and moves straight on to the withdraw
                // progress dialog.
                override fun onDismiss() {
                    EventTracker.trackDownload(getScreenName() + StringDecoder.decode("", ""))
                    showWithdrawDialog()
                }

                override fun onShown() {}
            }).addComponent(WalletGuideLayout())
            .addComponent(object : Component {
                override fun getXOffset(): Int = 0
                override fun getYOffset(): Int = 30
                override fun getAnchor(): Int = 4
                override fun getFitPosition(): Int = Component.FIT_CENTER
                override fun getView(layoutInflater: LayoutInflater): View {
                    val guideBinding = LayoutGuideWallet2Binding.inflate(layoutInflater)
                    guideBinding.guideButton.setOnClickListener {
                        onGuideClick(this@CWalletFragment, it)
                    }
                    return guideBinding.guideRoot
                }
                // The guide's button records an event and dismisses the guide through guideView,
                // which then fires onDismiss above.
                private fun onGuideClick(cWalletFragment: CWalletFragment, view: View) {
                    EventTracker.trackDownload(cWalletFragment.getScreenName() + StringDecoder.decode("", ""))
                    cWalletFragment.guideView?.A3ssssAs899()
                }
            })
            .createGuide()
        guideView?.show(requireActivity(), binding.flContainer)
        // Set after showing, which stops the delayed banner request in setupViews on later
        // openings.
        WalletWithdrawManager.enableWalletFlag()
    }

    override fun onCancel() {
    }

    /**
     * Same amount-over-progress formula as the first balance in setupViews, without the Float
     * conversion; ShowAgainAdCallback calls this after an ad report.
     */
    fun refreshCoins() {
        binding.tvBalance.text = (WalletWithdrawManager.amountFlow.value / TaskManager.getPrefs().getProgress()).toString()
    }

    // The banner under the list; shown only when it was asked for visibly
    class BannerShowCallback(
        private val visible: Boolean,
        private val fragment: CWalletFragment
    ) : AdEventListener {
        override fun onAdShown() {
            // visible comes from loadAd's argument; nothing here hides the container again.
            if (visible) setVisible(fragment.binding.flContainer)
        }

        override fun onAdClicked() {}
        override fun onAdFailed(adError: ApiError) {}
        override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {}
    }

    /**
     * Refreshes the balance only when the ad is reported and showAgain was set; shown, failed and
     * clicked events do nothing.
     */
    class ShowAgainAdCallback(
        private val showAgain: Boolean,
        private val fragment: CWalletFragment
    ) : AdEventListener {
        override fun onAdShown() {}
        override fun onAdFailed(adError: ApiError) {}
        override fun onAdReported(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String
        ) {
            if (showAgain) {
                fragment.refreshCoins()
            }
        }

        override fun onAdClicked() {}
    }

    /**
     * All the work happens in onAdReported: the selected item is prepaid, and every failure path
     * dismisses the activity and dispatches a toast.
     */
    class WithdrawAdCallback(
        private val fragment: CWalletFragment
    ) : AdEventListener {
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
            EventTracker.trackRefresh(StringDecoder.decode("", ""))

            // Rechecks the selection bounds, since the list may have changed while the ad was
            // showing.
            if (fragment.adapter.selectedPosition < fragment.adapter.items.size) {
                WalletWithdrawManager.prePay(
                    fragment.adapter.items[fragment.adapter.selectedPosition],
                    object : WithdrawItemCallback {
                        override fun onWithdrawItem(
                            withdrawErrorCode: WithdrawErrorCode,
                            withdrawItemData: WithdrawItem
                        ) {
                            EventTracker.trackError(StringDecoder.decode("", ""))
                            // On SUCCESS, the activity is dismissed and the success dialog shows
                            // cash divided by progress, rounded to two decimals.
                            if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
                                fragment.notifyActivityDismiss()
                                fragment.requireActivity().also {
                                    val dialog = getWithdrawSuccessDialog(
                                        ( withdrawItemData.cash / TaskManager.getPrefs()
                                            .getProgress() ).toDouble().roundDouble(2).toString()
                                    )
                                    val manager = it.supportFragmentManager
                                    DialogShower.showDialog("", "", manager, "", "", dialog, manager)
                                }
                                // Reads the item at the current selectedPosition again when prePay
                                // answers; for fake-novice items the ad count is reduced and
                                // TaskCompletion and PolicyStub events are posted with zero delay.
                                if (fragment.adapter.items[fragment.adapter.selectedPosition].fakeNovice) {
                                    WalletWithdrawManager.reduceAdCount()
                                    val provider = ApplicationScopeViewModelProvider
                                    provider.getViewModel(FlowBusCore::class.java).postEvent(
                                        TaskCompletion::class.java.name,
                                        TaskCompletion("", 0),
                                        0L
                                    )
                                    provider.getViewModel(FlowBusCore::class.java).postEvent(
                                        PolicyStub::class.java.name,
                                        PolicyStub(),
                                        0L
                                    )
                                }
                            } else {
                                EventTracker.trackError(StringDecoder.decode("", ""))
                                fragment.notifyActivityDismiss()
                                TextReporter.dispatchText("", "", ToastUtils)
                            }
                        }
                    }
                )
            } else {
                EventTracker.trackError(StringDecoder.decode("", ""))
                fragment.notifyActivityDismiss()
                TextReporter.dispatchText("", "", ToastUtils)
            }
        }

        /**
         * An ad that fails to show takes the same dismiss-and-toast path as a failed prepay.
         */
        override fun onAdFailed(adError: ApiError) {
            fragment.notifyActivityDismiss()
            TextReporter.dispatchText("", "", ToastUtils)
        }

        override fun onAdClicked() {
        }

    }
}

/**
 * Shows the reward dialog on the activity's fragment manager; showCoinAnimation calls it once the
 * fragment is resumed.
 */
suspend fun CWalletFragment.showAgainRewardDialog(coin: Int) {
    val dialog = getAgainRewardDialog(coin)
    val manager = requireActivity().supportFragmentManager
    DialogShower.showDialog("", "", manager, "", "", dialog, manager)
}

/**
 * First guide component in showGuide: inflates the wallet guide layout, centered and shifted 30 up
 * from its anchor.
 */
class WalletGuideLayout : Component {
    override fun getAnchor(): Int {
        return 2
    }

    override fun getFitPosition(): Int {
        return Component.FIT_CENTER
    }

    override fun getYOffset(): Int {
        return -30
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getView(inflater: LayoutInflater): View {
        return LayoutGuideWalletBinding.inflate(inflater).root
    }
}
