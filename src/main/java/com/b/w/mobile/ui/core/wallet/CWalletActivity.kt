/*
 * Runs the withdrawal wallet screen. It shows a three-column grid of withdraw items, a balance
 * hint and a withdraw button, and the button's click leads to an immediate withdrawal, an
 * ad-progress dialog, a lucky-draw dialog or an ad. Balance and item list arrive through two flows
 * that helper collector classes receive, and task completions and WeChat auth results arrive
 * through the app-scoped FlowBusCore event bus. The adapter's selectedPosition is the shared state
 * that most paths read to find the current item. startWithdraw either shows a wait dialog and then
 * an ad, or asks for WeChat authorization first, and WithdrawResultCallback handles the outcome.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.activitytracking.ActivityCallback
import app.analytics.EventTracker
import app.animation.ViewAnimations
import app.common.ToastUtils
import app.common.roundDouble
import app.common.setGone
import app.common.setVisible
import app.login.LoginCallback
import app.login.UserManager
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.text2.TextReporter
import app.util.StringDecoder
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletListener
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawErrorCode
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawItemCallback
import app.wallet.withdraw.WithdrawListener
import app.wallet.withdraw.itemToJson
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper
import ads.view.ShowDialogHelper
import com.app.store.mobile.ui.core.launcher.LauncherViewModel
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.SpacingItemDecoration
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.FragmentWalletCBinding
import com.b.w.mobile.ui.core.databinding.LayoutGuideWallet2Binding
import com.b.w.mobile.ui.core.dialog.luckydraw.LuckyDrawDialog
import com.b.w.mobile.ui.core.getAgainRewardDialog
import com.b.w.mobile.ui.core.getWithdrawAdProgressDialog
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import com.b.w.mobile.ui.core.web.WebActivity
import com.binioter.guideview.Component
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import kotlinx.coroutines.Dispatchers
import sound.SoundPlayer

// The C wallet as an activity, on the model of CWalletFragment: its helpers (CWalletActivity*) hold the ad,
// balance, list and task steps
class CWalletActivity : BaseActivity(), WithdrawListener, LoginCallback {

    override val viewModel: LauncherViewModel by viewModels()

    /**
     * Built once, with synchronized initialization, from this activity's layoutInflater on first
     * access.
     */
    override val viewBinding: FragmentWalletCBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentWalletCBinding.inflate(layoutInflater)
    }

    /**
     * Public because WithdrawResultCallback and the withdraw paths read its items and
     * selectedPosition.
     */
    val adapter by lazy { WalletCListAdapter(this, this) }

    /**
     * The three columns match the span of 3 given to SpacingItemDecoration, and showGuide uses
     * this manager to find the first four item views.
     */
    private val layoutManager by lazy { GridLayoutManager(this, 3) }

    /**
     * Kept as a field so the guide's own button can dismiss it from inside its component.
     */
    var guideView: Guide? = null

    override fun getPageName(): String = StringDecoder.decode("", "")

    override fun initView() {
        AdManager.instance.hasLoadedAd(2000)
        viewBinding.webLink.setOnClickListener {
            WebActivity.launch(this, StringDecoder.decode("", ""))
        }
        viewBinding.ivClose.setOnClickListener { finish() }
        ViewAnimations.createButtonGrow(viewBinding.ivWithdraw).start()
        // Each auth result goes to WechatLoginHelper with this activity passed as the
        // LoginCallback argument, so onSuccess, onFailure and onCancel below can receive the
        // outcome.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this, AuthResult::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { authResult: AuthResult ->
            WechatLoginHelper.handleAuthResponse(this, authResult, this)
        }
        // launchWhenCreated suspends collection while the lifecycle is below CREATED, and each
        // collector receives the activity so it can update the views.
        lifecycleScope.launchWhenCreated {
            WalletWithdrawManager.amountFlow.collect(CWalletActivityBalanceCollector(this@CWalletActivity))
        }
        lifecycleScope.launchWhenCreated {
            WithdrawItemDB.itemDao.getAllItems().collect(CWalletActivityItemListCollector(this@CWalletActivity))
        }
        viewBinding.rvWithdraw.adapter = adapter
        viewBinding.rvWithdraw.layoutManager = layoutManager
        // The dimension is truncated to whole pixels, and the same value is used for both spacing
        // arguments.
        val space = resources.getDimension(R.dimen.wallet_item_spacing).toInt()
        viewBinding.rvWithdraw.addItemDecoration(SpacingItemDecoration(3, space, space, false))
        viewBinding.ivWithdraw.setOnClickListener { onWithdrawClick() }
        // Task completions are observed from STARTED, unlike auth results, which are observed from
        // CREATED.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this, TaskCompletion::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) { event: TaskCompletion ->
            CWalletActivityTaskCompletedHandler(event, this).run()
        }
    }

    /**
     * The hint is hidden only when the balance covers the item's cash and the item's flag is
     * non-null, so a balance of 0.3 against cash of 0.5 shows it. The adapter is then refreshed in
     * full.
     */
    override fun onWithdrawItem(withdrawItemData: WithdrawItem) {
        if (!(WalletWithdrawManager.amountFlow.value >= withdrawItemData.cash && withdrawItemData.flag != null)) {
            setVisible(viewBinding.withdrawHint)
        } else {
            setGone(viewBinding.withdrawHint)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * When selectedPosition is not below the item count, for example with an empty list, the click
     * does nothing.
     */
    private fun onWithdrawClick() {
        if (adapter.selectedPosition < adapter.items.size) {
            val item = adapter.items[adapter.selectedPosition]
            // Novice and fakeNovice items depend on the ad count. Below 5 the ad-progress dialog
            // opens, and at 5 or more the item is withdrawn if canWithdrawCurrentItem passes,
            // otherwise the lucky draw opens.
            if (item.fakeNovice || item.novice) {
                if (WalletWithdrawManager.getAdCount() >= 5) {
                    if (canWithdrawCurrentItem()) {
                        startWithdraw()
                    } else {
                        LuckyDrawDialog.show(supportFragmentManager, item)
                    }
                } else {
                    showWithdrawDialog()
                }
            } else if (WalletWithdrawManager.amountFlow.value >= item.cash && item.flag != null) {
                startWithdraw()
            } else {
                // Regular items lacking balance or flag get the ad dialog first and then an ad,
                // whose fallback goes to CWalletActivityAdLoadCallback.
                showAdDialogIfNeeded()
                AdManager.instance.showAd(2000, adFallOutCallback = CWalletActivityAdLoadCallback(this), coroutineScope = lifecycleScope)
            }
        }
    }

    /**
     * Checks the manager's current wallet item, not the adapter's selection. It needs coins of at
     * least the item's coin, remain above 0 and additional.canWithDraw true; a null item or null
     * additional gives false.
     */
    private fun canWithdrawCurrentItem(): Boolean {
        val currentItem = WalletWithdrawManager.getWalletItem()
        return currentItem != null && WalletWithdrawManager.coinFlow.value >= currentItem.coin &&
            currentItem.remain > 0 && currentItem.additional?.canWithDraw == true
    }

    /**
     * The dialog receives the current wallet item as JSON text in its arguments, and with no item
     * that text is "null".
     */
    fun showWithdrawDialog() {
        val dialog = getWithdrawAdProgressDialog()
        dialog.arguments = Bundle().apply {
            putString(StringDecoder.decode("", ""), WalletWithdrawManager.getWalletItem()?.itemToJson().toString())
        }
        // When the dialog reports back, eligibility is checked again. The lucky draw uses the
        // dialog's childFragmentManager, so it is shown within the progress dialog.
        dialog.pendingCallback = object : WalletListener {
            override fun onWalletItem(walletItemData: WalletItem?) {
                if (canWithdrawCurrentItem()) {
                    startWithdraw()
                } else {
                    LuckyDrawDialog.show(dialog.childFragmentManager, adapter.items[adapter.selectedPosition])
                }
            }
        }
        ShowDialogHelper.showDialog("", "", supportFragmentManager, "", "", dialog, supportFragmentManager)
    }

    /**
     * UserManager.isEcpmReported picks the path. When true, a loading dialog and a wait dialog
     * appear, and dismissing the wait dialog shows an ad. When false, only the WeChat
     * authorization dialog appears.
     */
    fun startWithdraw() {
        if (UserManager.isEcpmReported) {
            showLoadingDialog(StringDecoder.decode("", ""))
            val dialog = WithdrawWaitDialog()
            dialog.dismissCallback = object : ActivityCallback {
                override fun handleActivity(activity: FragmentActivity) {
                    AdManager.instance.showAd(2000, adFallOutCallback = CWalletActivityWalletAdLoadCallback(this@CWalletActivity), coroutineScope = lifecycleScope)
                }
            }
            dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            // Called after the wait dialog is shown, with the same argument used in initView.
            AdManager.instance.hasLoadedAd(2000)
        } else {
            val dialog = WechatEmpowerDialog()
            dialog.setOnEmpowerClickListener(WechatEmpowerListener(dialog))
            dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    /**
     * Highlights the first four grid cells. findViewByPosition returns null for any cell not yet
     * laid out, so this needs the list to be displayed first. Dismissing the guide opens the
     * withdraw dialog.
     */
    fun showGuide() {
        SoundPlayer.play(R.raw.guide_sound)
        guideView = GuideBuilder().Aaaaa4857aA(layoutManager.findViewByPosition(0), layoutManager.findViewByPosition(1), layoutManager.findViewByPosition(2), layoutManager.findViewByPosition(3))
            .A3408pppppA(216)
            .A6Appppp85(20)
            .AAgg4g80gg(false)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onDismiss() {
                    showWithdrawDialog()
                }

                override fun onShown() {}
            }).addComponent(WalletGuideLayout())
            .addComponent(object : Component {
                override fun getXOffset(): Int = 0
                override fun getYOffset(): Int = 30
                override fun getAnchor(): Int = 4
                override fun getFitPosition(): Int = Component.FIT_CENTER
                override fun getView(inflater: LayoutInflater): View {
                    val guideBinding = LayoutGuideWallet2Binding.inflate(inflater)
                    // guideView is read at click time, so it is already set by the assignment from
                    // createGuide.
                    guideBinding.guideButton.setOnClickListener { guideView?.A3ssssAs899() }
                    return guideBinding.guideRoot
                }
            })
            .createGuide()
        guideView?.show(this, viewBinding.flContainer)
        // The wallet flag is enabled as soon as the guide is shown, not when it is dismissed.
        WalletWithdrawManager.enableWalletFlag()
    }

    /**
     * launchWhenResumed holds the reward dialog until the activity is resumed, so a call made
     * while paused still shows it later.
     */
    fun notifyCoinNum(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            val dialog = getAgainRewardDialog(coinNum)
            ShowDialogHelper.showDialog("", "", supportFragmentManager, "", "", dialog, supportFragmentManager)
        }
    }

    /**
     * A successful login only clears the loading dialog, and the withdrawal has to be started
     * again by the user.
     */
    override fun onSuccess() {
        dismissLoadingDialog()
    }

    /**
     * A failed login also dispatches a text report through ToastUtils.
     */
    override fun onFailure() {
        dismissLoadingDialog()
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onCancel() {}

    /**
     * Handles a withdrawal outcome. Both branches record a purchase event and dismiss the loading
     * dialog shown by startWithdraw.
     */
    class WithdrawResultCallback(
        private val activity: CWalletActivity
    ) : WithdrawItemCallback {
        override fun onWithdrawItem(
            withdrawErrorCode: WithdrawErrorCode, withdrawItemData: WithdrawItem
        ) {
            EventTracker.trackPurchase(StringDecoder.decode("", ""))
            if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
                activity.dismissLoadingDialog()
                val fragmentActivity: FragmentActivity? = activity
                if (fragmentActivity != null) {
                    // The amount shown is cash divided by the task progress, converted to Double
                    // after the division and passed through roundDouble(2).
                    val dialog = getWithdrawSuccessDialog(
                        (withdrawItemData.cash / TaskManager.getPrefs().getProgress()).toDouble().roundDouble(2)
                            .toString()
                    )
                    val manager = fragmentActivity.supportFragmentManager
                    ShowDialogHelper.showDialog("", "", manager, "", "", dialog, manager)
                }
                // A successful fakeNovice withdrawal lowers the ad count and posts a
                // TaskCompletion and a PolicyStub with zero delay. The TaskCompletion uses the
                // same key this activity observes in initView.
                if (activity.adapter.items[activity.adapter.selectedPosition].fakeNovice) {
                    WalletWithdrawManager.reduceAdCount()
                    val taskCompletion = TaskCompletion("", 0)
                    val provider = ApplicationScopeViewModelProvider
                    provider.getViewModel(FlowBusCore::class.java)
                        .postEvent(TaskCompletion::class.java.name, taskCompletion, 0L)
                    val policyStub = PolicyStub()
                    provider.getViewModel(FlowBusCore::class.java)
                        .postEvent(PolicyStub::class.java.name, policyStub, 0L)
                }
            } else {
                // A failed withdrawal records a second purchase event before the toast.
                EventTracker.trackPurchase(StringDecoder.decode("", ""))
                activity.dismissLoadingDialog()
                ToastUtils.showMessage(StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * Handles the WeChat authorization dialog. onEmpower records a login event, starts WeChat
     * login from the hosting activity and closes the dialog. dismissAllowingStateLoss lets the
     * dialog close even after the activity has saved its state.
     */
    class WechatEmpowerListener(
        private val dialog: WechatEmpowerDialog
    ) : WechatEmpowerDialog.EmpowerListener {
        override fun onEmpower() {
            EventTracker.trackLogin(StringDecoder.decode("", ""))
            WechatLoginHelper.startWechatLogin(dialog.requireActivity() as BaseActivity)
            dialog.dismissAllowingStateLoss()
        }

        /**
         * Cancelling only closes the dialog, so no withdrawal follows.
         */
        override fun cancel() {
            dialog.dismissAllowingStateLoss()
        }
    }
}
