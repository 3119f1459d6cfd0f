/*
 * Base for home-screen fragments that, during view setup, wires event-bus reactions, first-launch
 * dialogs and ad display, and keeps an ad container paused or resumed to follow window focus.
 * initViews registers five FlowBusCore observers keyed by class name, and each handler shows an ad
 * or a dialog, opens the BriveLin flow or runs a home task. onResume can feed that bus by posting
 * UnusedMarkerOne. The launch source is read lazily from the host activity's intent and decides
 * which first-launch dialog appears, with handleLaunchSource taking the remaining cases.
 * Subclasses supply adContainer and may override handleLaunchSource, shouldShowGuide and
 * onHomeGuideFinished, and any initViews override must call super.
 */
package com.b.w.mob.ui.home

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup
import ads.AdFlyweight
import app.ads3.UnusedMarkerOne
import app.ads3.UnusedMarkerTwo
import app.ads3.FirstTaskManager
import app.activitytracking.Action
import events.NoviceEvent
import app.brivelin.BriveLinDays
import rewardstate.RewardState
import app.task.TaskManager
import app.wallet.withdraw.FlagHolder
import app.wallet.withdraw.FlagData
import app.wallet.withdraw.WalletWithdrawManager
import app.api.response.UsageTracker
import app.common.startOfDay
import app.common.windowFocusFlow
import app.util.StringDecoder
import com.b.w.mob.ui.brivelin.BriveLinActivity
import com.b.w.mob.ui.brivelin.BriveLinGuide1Dialog
import com.b.w.mobile.ui.core.getNoviceStage
import com.b.w.mobile.ui.core.getCommonProgressDialog
import com.b.w.mobile.ui.core.getNoviceRewardDialog
import com.b.w.mobile.ui.core.showNoviceDialog
import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.novice.BaseNoviceRewardDialog
import com.b.w.mobile.ui.core.wallet.Reward5RpDialog
import ads.view.AdContainerView
import ads.view.ShowDialogHelper
import ads.view.ShowRpDialogHelper
import statusbar.StatusBarHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

abstract class BaseHomeFragment<VB : ViewBinding>() : BaseFragment<VB>() {

    /**
     * Last focus state seen by the polling loop in initViews. It starts false, so the first poll
     * that finds focus counts as a change and resumes the ad container.
     */
    var windowFocused = false

    /**
     * Read from the host activity's intent on the first launchSource() call, then cached for the
     * fragment's life. It needs an attached activity, because requireActivity throws otherwise.
     */
    private val intentExtra by lazy {
        requireActivity().intent.getStringExtra(StringDecoder.s("", ""))
    }

    @CallSuper
    override fun initViews() {
        lifecycleScope.launch {
            activity?.window?.decorView?.windowFocusFlow()?.collect {
            }
        }


        // Each FlagData event opens the BriveLin flow. Every observer registered here uses this
        // fragment as owner with Lifecycle.State.STARTED.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this, FlagData::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) { _: FlagData ->
            showBriveLin()
        }
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this, FlagHolder::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) { _: FlagHolder ->
            AdManager.instance.showAd(
                1020,
                adFallOutCallback = AdShowCallbackA(
                    this
                ), coroutineScope=lifecycleScope
            )
        }
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this, NoviceEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ){ event: NoviceEvent ->
            AdManager.instance.showAd(1020,
                adFallOutCallback = AdShowCallbackB(this), coroutineScope=lifecycleScope)
            // In the one novice stage tested here, the dialog depends only on event.isNovice and
            // the blocked flag is never consulted. Any other stage shows the dialog unless
            // RewardState.noviceRewardBlocked is set.
            if (getNoviceStage() == StringDecoder.s("", "")) {
                if(event.isNovice)
                ShowDialogHelper.showDialog("", "", childFragmentManager, "", "", getNoviceRewardDialog(), childFragmentManager)
                return@observeEvent
            }
            if(!RewardState.noviceRewardBlocked) {
                ShowDialogHelper.showDialog("", "", childFragmentManager, "", "", getNoviceRewardDialog(), childFragmentManager)
            }
        }

        // Both marker events defer their task until the fragment is resumed, so an event that
        // arrives while paused waits for the next resumed state.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this, UnusedMarkerOne::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) { _: UnusedMarkerOne ->
            lifecycleScope.launchWhenResumed {
                HomeDialogDelayTask(
                    this@BaseHomeFragment
                )()
            }
        }

        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this, UnusedMarkerTwo::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) { _: UnusedMarkerTwo ->
            lifecycleScope.launchWhenResumed {
                HomeRewardDialogTask(
                    this@BaseHomeFragment
                )()
            }
        }


        TaskManager.apply {
            // The progress dialog and ad appear only while the task is unfinished and no launch
            // source is present. TextUtils.isEmpty treats a null extra and an empty one alike as
            // absent.
            if (!isFinished() && TextUtils.isEmpty(launchSource())) {

                ShowRpDialogHelper.showRpDialog(
                    "", "", childFragmentManager, "", "", getCommonProgressDialog(
                        StringDecoder.s("", ""), isFinished()
                    ), childFragmentManager
                )

                AdManager.instance.showAd(1020,
                    adFallOutCallback = object : AdLoadCallback {

                        // On load, the default ad for 1020 is shown at once and the loaded
                        // flyweight is passed to HomeAdDisplayTask once the fragment is resumed. A
                        // failed load does nothing.
                        override fun onAdLoaded(adFlyweight: AdFlyweight) {
                            AdManager.instance.showDefaultAd(
                                1020,
                            )
                            lifecycleScope.launchWhenResumed {
                                 HomeAdDisplayTask(adFlyweight, this@BaseHomeFragment)()
                            }
                        }

                        override fun onAdFailed() {
                        }

                    },  coroutineScope=lifecycleScope)
            }

            // Launch sources other than the two tested values take the guide or reward path. A
            // source matching either value hands control to handleLaunchSource.
            if (launchSource() != StringDecoder.s("", "") && launchSource() != StringDecoder.s("", "")) {
                // With the default shouldShowGuide, the guide appears only when TaskManager is
                // finished and the first task is not yet done.
                if (shouldShowGuide() && !FirstTaskManager.isFirstTaskDone()) {
                    // The finish callback is only attached for one specific package
                    val listener = if (context?.packageName == StringDecoder.s("", "")) {
                        object : Action {
                            override fun perform() {
                                onHomeGuideFinished()
                            }
                        }
                    } else null
                    lifecycleScope.launchWhenResumed {
                        showNoviceDialog(
                            childFragmentManager,
                            requireActivity(),
                            (binding.root as ViewGroup),
                            listener
                        )
                    }
                } else {
                    if (!RewardState.noviceRewardBlocked && getNoviceStage() == StringDecoder.s("", "")) {
                        ShowDialogHelper.showDialog(
                            "", "", childFragmentManager, "", "",
                            getNoviceRewardDialog(),
                            childFragmentManager
                        )
                    } else if (getZeroTime() == UsageTracker.getElapsedMillis().startOfDay() + 86400000) {
                        Reward5RpDialog().show(
                            childFragmentManager,
                            StringDecoder.s("", "")
                        )
                    }
                }
            } else {
                handleLaunchSource()
            }
        }

        // Poll the window focus once a second and pause or resume the ad container when it changes
        lifecycleScope.launchWhenResumed {
            // Polling starts after one second. The endless loop suspends at delay while the
            // fragment is not resumed and stops only when the job is cancelled as the lifecycle is
            // destroyed.
            delay(1000)
            while (true) {
                val hasFocus = activity?.hasWindowFocus() ?: false
                // Acts only on changes. Gaining focus sets a light status bar and resumes the
                // container, and losing focus pauses the container.
                if (windowFocused != hasFocus) {
                    if (hasFocus) {
                        StatusBarHelper.setLightStatusBar(requireActivity(), true)

                        adContainer()?.onResume()
                    } else {
                        adContainer()?.onPause()
                    }
                    windowFocused = hasFocus
                }
                delay(1000)
            }
        }


    }

    /**
     * Called in place of the guide and reward path when the launch source matches one of the two
     * tested values. It does nothing by default.
     */
    open fun handleLaunchSource() {
    }

    fun launchSource(): String? = intentExtra

    /**
     * The default ties the guide to TaskManager being finished, and subclasses may replace this
     * rule.
     */
    open fun shouldShowGuide(): Boolean {
        return TaskManager.isFinished()
    }

    fun showBriveLin(){
        if (BriveLinDays.hasDayMode()) {
            requireActivity().startActivity(Intent(context, BriveLinActivity::class.java))
        }else {
            // commitAllowingStateLoss lets the guide dialog be added even after the activity has
            // saved its state, though that addition may then be lost on restore.
            requireActivity().supportFragmentManager.beginTransaction()
                .add(BriveLinGuide1Dialog(), StringDecoder.s("", ""))
                .commitAllowingStateLoss()
        }
    }

    override fun onPause() {
        super.onPause()
        // The container is paused directly here, because the focus loop is suspended while the
        // fragment is not resumed.
        adContainer()?.onPause()

    }

    open fun onHomeGuideFinished() {

    }

    override fun onResume() {
        super.onResume()
        // A pending withdrawal takes priority. It posts UnusedMarkerOne, which the observer in
        // initViews turns into a HomeDialogDelayTask, and returns before any novice dialog
        // handling.
        if (WalletWithdrawManager.isWithdrawPending) {
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).postEvent(
                UnusedMarkerOne::class.java.name, UnusedMarkerOne(), 0L
            )
            return
        }

        if (FirstTaskManager.isFirstTaskDone()) {
            // showNow commits synchronously, so the lookup below can find the dialog just shown.
            // Any BaseNoviceRewardDialog found under the tag is refreshed on every resume that
            // reaches this point.
            if (childFragmentManager.findFragmentByTag(StringDecoder.s("", "")) == null && FirstTaskManager.canShowFirstTask()) {
                getNoviceRewardDialog()
                    .showNow(childFragmentManager, StringDecoder.s("", ""))
            }
            childFragmentManager.findFragmentByTag(StringDecoder.s("", ""))?.also {
                if (it is BaseNoviceRewardDialog<*>) {
                    it.refreshState()
                }
            }

        }

    }

    /**
     * Returns null by default, and then every pause and resume call on the container is skipped.
     */
    open fun adContainer(): AdContainerView? {
        return null
    }


}
