/*
 * Hosts the main screen: a ViewPager2 that the user cannot swipe, whose pages come from the view
 * model's tabConfigs. It is bound to a TabLayout whose custom tab views are redrawn on each
 * select, unselect and reselect. FunctionName events from the application-scope FlowBusCore either
 * jump to the matching tab or start a separate activity or FragmentContainerActivity page. Tab
 * switches play a sound for some tabs and, behind consent checks, drive an interstitial ad
 * counter. A RewardHandler shows a wallet promo five seconds after the first resume, and a
 * process-lifecycle observer cancels that pending message when the app goes to the background.
 */
package neo.android.ctscroge.tjb.main

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.activitytracking.ActivityTracker
import app.activitytracking.RemoteConfigManager
import app.activitytracking.FunctionName
import app.address.LifecycleScopes
import app.ads.AdItem
import app.analytics.EventTracker
import app.calendar.CalendarHelper
import app.common.setGone as hide
import app.common.setVisible
import consent.ConsentProvider
import app.environment.ConsentState
import app.home.tab.FunctionType
import app.logging.Logger as LoggerImpl
import app.shortcut.ShortcutClickListener
import app.shortcut.ShortcutHelper
import sound.SoundManager
import statusbar.StatusBarHelper
import app.task.TaskManager
import app.util.StringDecoder
import BridaTix.SignatureHelper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.b.w.mob.ui.home.battery.BatteryInfoActivity
import com.b.w.mob.ui.wod.WodActivity
import com.b.w.mob.ui.chargebeep.ChargeBeepFragment
import com.b.w.mob.ui.chargestation.CarKnowledgeFragment
import com.b.w.mob.ui.chargestation.CarPlateFragment
import com.b.w.mob.ui.chargestation.ChargeStationsCollectFragment
import com.b.w.mob.ui.chargestation.OilPriceCalculatorFragment
import com.b.w.mob.ui.musictimer.MusicTimerActivity
import com.b.w.mobile.ui.core.FragmentContainerActivity
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.about.PreventUninstallActivity
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.hundred.HundredCashActivity
import com.b.w.mobile.ui.core.resident.ResidentService
import com.b.w.mobile.ui.core.wallet.WalletPromoOverlay
import com.b.w.mobile.ui.core.wallet.WechatRewardActivity
import com.b.w.mobile.ui.flop.FlopActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import neo.android.ctscroge.tjb.R
import neo.android.ctscroge.tjb.databinding.ActivityMainBinding
import neo.android.ctscroge.tjb.databinding.TabMainBinding

class MainActivity : BaseActivity(),
    TabLayout.OnTabSelectedListener,
    ShortcutClickListener {

    companion object {
        /**
         * Weak handle to the live activity, set at the end of initView and cleared in onDestroy so
         * the companion never holds a strong reference to a destroyed activity.
         */
        var instance: WeakReference<MainActivity>? = null

        /**
         * The what code of the only delayed message RewardHandler reacts to; scheduleRewardMessage
         * and the ON_STOP observer both use it to check for, send and remove that message.
         */
        const val REWARD_MESSAGE = 1
    }

    override fun getPageName(): String = StringDecoder.decode("", "")

    /**
     * Inflated once on first access; viewBinding hands this same instance to BaseActivity.
     */
    private val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMainBinding.inflate(
            layoutInflater
        )
    }
    override val viewModel: MainActivityViewModel by viewModels()

    override val viewBinding: ActivityMainBinding get() = binding

    /**
     * Index of the tab last reported selected; the mediator callback uses it to draw the right tab
     * as selected when tabs are rebuilt, and onTabSelected uses it to index tabConfigs.
     */
    private var selectedPosition: Int = 0

    /**
     * Counts onTabSelected calls. It is incremented only at the end of each call, after the ad
     * decision, so the first call sees 0.
     */
    private var tabSwitchCount = 0
    /**
     * Set on qualifying switches and cleared only when the interstitial is requested, so a
     * qualifying switch where canShowAd is false carries the ad over to a later switch.
     */
    private var adPending = false
    /**
     * Kept so onDestroy can detach the observer from the process lifecycle, which outlives this
     * activity.
     */
    private var processLifecycleListener: LifecycleEventObserver? = null
    private val pagerAdapter by lazy { MainViewPagerAdapter(this) }

    /**
     * Plays the per-tab sounds; it is paused in onPause and released in onDestroy.
     */
    private val presenter by lazy { SoundManager() }

    /**
     * Runs on the main looper. RewardHandler is a nested, not inner, class, so a queued message
     * holds no reference to this activity.
     */
    val handler: Handler = RewardHandler(Looper.getMainLooper())

    /**
     * Set when the ON_STOP observer removes a pending reward message; scheduleRewardMessage resets
     * it.
     */
    var wasStopped: Boolean = false
    /**
     * Once set by scheduleRewardMessage, further calls do not schedule again; nothing in this
     * class sets it back to false.
     */
    var isRewardScheduled: Boolean = false
    /**
     * Cleared on the first onResume. Until then, the process ON_START observer leaves isColdStart
     * untouched.
     */
    var isFirstLaunch = true
    /**
     * Set true by a process ON_START that happens after the first resume, that is, each time the
     * app returns from the background.
     */
    var isColdStart: Boolean = false

    override fun initView() {
        ConsentProvider.getInstance().getConfig()
        if (ConsentState.isEnabled()) {
            ConsentProvider.getInstance().getConfig()
            if (!ConsentState.isRestricted()) {
                ConsentProvider.getInstance().getConfig()
                if (!ConsentState.isTaskRestricted()) {
                    TaskManager.isFinished()
                }
            }
        }

        // Makes the status bar transparent before the rest of the layout is configured.
        StatusBarHelper.setTransparent(this, true)
        binding.webPageEntry.setOnClickListener {
            SignatureHelper.openWebPage(this)
        }
        binding.tabLayout.addOnTabSelectedListener(this)

        ConsentProvider.getInstance().getConfig()
        // The tab bar gets drawable A9394Aggggg only when remote config is enabled and consent is
        // not restricted; every other combination falls back to D815nDnn3nn.
        if (RemoteConfigManager.isEnabled()) {
            ConsentProvider.getInstance().getConfig()
            if (!ConsentState.isRestricted()) {
                binding.tabLayout.background = AppCompatResources.getDrawable(
                    this, R.drawable.A9394Aggggg
                )
            } else {
                binding.tabLayout.background = AppCompatResources.getDrawable(
                    this, R.drawable.D815nDnn3nn
                )
            }
        } else {
            binding.tabLayout.background = AppCompatResources.getDrawable(
                this, R.drawable.D815nDnn3nn
            )
        }


        binding.viewPager.apply {
            adapter = pagerAdapter

            // Swiping is disabled, so pages change only through tab taps, FunctionName events and
            // the back button.
            isUserInputEnabled = false
            // Keeps up to five pages on each side of the current one alive, so switching tabs does
            // not recreate their fragments.
            offscreenPageLimit = 5
            // autoRefresh is true, so this lambda runs again for every tab after each adapter
            // change. An existing custom view is reused rather than inflated again, and the lambda
            // then redraws it for the current selection.
            TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
                if (tab.customView == null) {
                    tab.customView = TabMainBinding.inflate(layoutInflater, null, false).root
                }
                updateTabView(tab, position == selectedPosition, position)
            }.attach()
        }

        // Each new tab list replaces the adapter's configs and rebuilds the tabs. updateTabView
        // reads viewModel.tabConfigs.value by the same index, so both lists must keep the same
        // size and order.
        lifecycleScope.launchWhenCreated {
            viewModel.tabConfigs
                .collect {
                    pagerAdapter.updateTabConfigs(it)
                    pagerAdapter.notifyDataSetChanged()
                }
        }

        // Requested after the collector is launched, so the loaded list reaches the adapter
        // through the flow above.
        viewModel.loadTabs()

        // Listens for FunctionName events, keyed by the class name and delivered on Main.immediate
        // only while this activity is at least STARTED.
        ApplicationScopeViewModelProvider
            .getViewModel(FlowBusCore::class.java)
            .observeEvent<FunctionName>(
                this,
                FunctionName::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { event ->
                // Switch to the matching tab, or open the standalone page for the function
                val targetFragmentConfig = pagerAdapter.tabConfigs
                    .firstOrNull { it.functionName == event.functionName }
                // A function that has its own tab wins over the standalone pages. indexOf returns
                // the first equal config, and the page changes without smooth scrolling.
                if (targetFragmentConfig != null) {
                    binding.viewPager.setCurrentItem(
                        pagerAdapter.tabConfigs.indexOf(targetFragmentConfig),
                        false
                    )
                } else {
                    // A function name that matches no tab and no branch below is ignored.
                    when (event.functionName) {
                        StringDecoder.decode("", "") -> {
                            startActivity(
                                Intent(
                                    this,
                                    BatteryInfoActivity::class.java
                                )
                            )
                        }

                        StringDecoder.decode("", "") -> {
                            startActivity(
                                Intent(
                                    this,
                                    FlopActivity::class.java
                                )
                            )
                        }

                        StringDecoder.decode("", "") -> {
                            HundredCashActivity.startActivity(this)
                        }

                        StringDecoder.decode("", "") -> {
                            startActivity(Intent(this, WodActivity::class.java))
                        }

                        StringDecoder.decode("", "") -> {
                            startActivity(Intent(this, MusicTimerActivity::class.java))
                        }

                        StringDecoder.decode("", "") -> {
                            FragmentContainerActivity.start(this, ChargeBeepFragment::class.java, StringDecoder.decode("", ""))
                        }

                        StringDecoder.decode("", "") -> {
                            FragmentContainerActivity.start(this, CarPlateFragment::class.java, StringDecoder.decode("", ""))
                        }

                        StringDecoder.decode("", "") -> {
                            FragmentContainerActivity.start(this, OilPriceCalculatorFragment::class.java, StringDecoder.decode("", ""))
                        }

                        StringDecoder.decode("", "") -> {
                            FragmentContainerActivity.start(this, CarKnowledgeFragment::class.java, StringDecoder.decode("", ""))
                        }

                        StringDecoder.decode("", "") -> {
                            FragmentContainerActivity.start(this, ChargeStationsCollectFragment::class.java, StringDecoder.decode("", ""))
                        }
                    }
                }
            }

        instance = WeakReference(this)
        registerLifecycleObserver()
    }

    /**
     * Observes the whole process rather than this activity, so ON_START and ON_STOP fire when the
     * app as a whole enters the foreground or background.
     */
    private fun registerLifecycleObserver() {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        val lifecycleListener: LifecycleEventObserver
        lifecycleListener = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // The process ON_START on a fresh launch arrives before this activity's first
                    // onResume, so isFirstLaunch is still true and isColdStart stays false.
                    if (!isFirstLaunch) {
                        isColdStart = true
                    }
                }

                Lifecycle.Event.ON_STOP -> {
                    // Drop a pending reward prompt while the app is in the background
                    if (handler.hasMessages(REWARD_MESSAGE)) {
                        wasStopped = true
                        handler.removeMessages(REWARD_MESSAGE)
                    }
                }

                else -> {}
            }
        }
        lifecycle.addObserver(lifecycleListener)
        processLifecycleListener = lifecycleListener
    }

    /**
     * Queues at most one reward message. For example, the first onResume queues it for 5000 ms. If
     * the app is backgrounded after 3 s, ON_STOP removes it. A later call then does nothing,
     * because isRewardScheduled is still true.
     */
    fun scheduleRewardMessage() {
        if (!handler.hasMessages(REWARD_MESSAGE) && !isRewardScheduled) {
            wasStopped = false
            isRewardScheduled = true
            handler.sendEmptyMessageDelayed(REWARD_MESSAGE, 5000L)
        }
    }


    override fun onResume() {
        super.onResume()
        // Only the first resume schedules the reward prompt; later resumes skip it.
        if (isFirstLaunch) {
            isFirstLaunch = false
            scheduleRewardMessage()
        }

        LoggerImpl.tag(StringDecoder.decode("", ""))
            .d(
                StringDecoder.decode("", "")
            )

        // This activity registers itself as the shortcut listener in onCreate, so shortcut
        // handling ends up in onShortcutClicked.
        ShortcutHelper.getInstance().dispatchPendingShortcut()

    }

    override fun onPause() {
        super.onPause()
        // Stops tab sounds while the activity is not in the foreground.
        presenter.pause()

    }

    override fun onStop() {
        super.onStop()
        LoggerImpl.tag(StringDecoder.decode("", ""))
            .d(
                StringDecoder.decode("", "")
            )
    }

    override fun onStart() {
        super.onStart()
        LoggerImpl.tag(StringDecoder.decode("", ""))
            .d(
                StringDecoder.decode("", "")
            )

    }


    /**
     * A null tab keeps the previous selectedPosition, which is then still used to look up the
     * sound and run the ad logic.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            selectedPosition = it.position
            updateTabView(it, true, it.position)
        }
        // Only the three matching function names play a sound; other tabs switch silently.
        when (viewModel.tabConfigs.value[selectedPosition].functionName) {
            StringDecoder.decode("", "") -> {
                presenter.play(com.b.w.mobile.ui.core.R.raw.A6aa180aAaa, 0)
            }

            StringDecoder.decode("", "") -> {
                presenter.play(com.b.w.mobile.ui.core.R.raw.B559pppBp8p, 0)
            }

            StringDecoder.decode("", "") -> {
                presenter.play(com.b.w.mobile.ui.core.R.raw.A0sA972ssss, 0)
            }
        }

        ConsentProvider.getInstance().getConfig()
        if (ConsentState.isEnabled()) {
            ConsentProvider.getInstance().getConfig()
            if (!ConsentState.isRestricted()) {
                // Every second switch after the first one shows the interstitial; the others preload it
                if (tabSwitchCount != 0 && (tabSwitchCount % 2 == 0)) {
                    adPending = true
                } else {
                    // On switches that do not set adPending, showDefaultAd(1020) is called, unless
                    // TaskManager reports finished.
                    if (!TaskManager.isFinished()) {
                        AdManager.instance
                            .showDefaultAd(1020)
                    }
                }
                // Tracing the counter: calls that see 0, 1 and 3 take the else branch, while calls
                // that see 2 and 4 set adPending. The ad is then shown here at once if canShowAd
                // allows it.
                if (adPending && AdManager.instance
                        .canShowAd(1020, 0, 0)) {
                    adPending = false
                    AdManager.instance
                        .showAd(1020, adFallOutCallback = object : AdLoadCallback {
                            // A loaded interstitial is shown over the root view. On failure
                            // nothing happens, and because adPending is already cleared, the ad
                            // waits for the next qualifying switch.
                            override fun onAdLoaded(adFlyweight: AdItem) {
                                adFlyweight.show(this@MainActivity, binding.root, null)
                            }

                            override fun onAdFailed() {

                            }

                        }, coroutineScope = lifecycleScope)
                }
            }
        }

        // Incremented even when consent blocks ads, so the counter tracks every selection.
        tabSwitchCount++
    }

    /**
     * Redraws the old tab in its normal colours and icon.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            updateTabView(it, false, it.position)
        }
    }

    /**
     * Reselecting redraws the tab as selected without touching the counter or the sounds.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            updateTabView(it, true, it.position)
        }
    }


    /**
     * Draws one tab from viewModel.tabConfigs.value[index]: its text, its colour and icon for the
     * selected or normal state, and an optional adornment badge.
     */
    private fun updateTabView(tab: TabLayout.Tab, selected: Boolean, index: Int) {
        LoggerImpl.log(
            StringDecoder.decode("", "") + "$index" + StringDecoder.decode("", "") + "$selected"
        )
        val customView = tab.customView
        // Turning off clipping on the tab view's parent and grandparent lets content that extends
        // past the tab's bounds stay visible.
        customView?.let {
            (it.parent as ViewGroup).clipChildren = false
            (it.parent as ViewGroup).clipToPadding = false
            (it.parent as ViewGroup).parent?.let { parent ->
                (parent as ViewGroup).clipChildren = false
                parent.clipToPadding = false
            }
            val tabConfig = viewModel.tabConfigs.value[index]
            val textView = it.findViewById<TextView>(R.id.C0Cggg239gg)
            textView.setText(tabConfig.tabTextResId)
            textView.setTextColor(
                it.resources.getColor(
                    if (selected) R.color.A3ppp407pAp else R.color.A3408pppppA
                )
            )
            it.findViewById<ImageView>(R.id.Ap6pAppp4).setImageResource(
                if (selected) tabConfig.tabSelectedIconResId else tabConfig.tabNormalIconResId
            )
            val adornImageView = it.findViewById<ImageView>(R.id.Ahhhh0315Ah)
            // NORMAL hides the badge. NEW and HOT make it visible with their own images, and any
            // other type is made visible with whatever image the view already holds.
            if (tabConfig.tabAdorn == FunctionType.NORMAL) {
                adornImageView.hide()
            } else {
                adornImageView.setVisible()
                when (tabConfig.tabAdorn) {
                    FunctionType.NEW -> {
                        adornImageView.setImageResource(2131165984)
                    }

                    FunctionType.HOT -> {
                        adornImageView.setImageResource(2131165983)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Back first returns to the first tab. On the first tab it shows QuitHintDialog instead of
     * leaving when consent is enabled and not restricted; otherwise the default back behaviour
     * runs.
     */
    override fun onBackPressed() {
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.setCurrentItem(0, false)
            return
        }
        ConsentProvider.getInstance().getConfig()
        if (ConsentState.isEnabled()) {
            ConsentProvider.getInstance().getConfig()
            if (!ConsentState.isRestricted()) {
                QuitHintDialog().show(supportFragmentManager, StringDecoder.decode("", ""))
                return
            }
        }
        super.onBackPressed()
    }

    // Shows the reward prompt when the delayed message fires
    class RewardHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            // Any other message code is ignored.
            if (msg.what == MainActivity.Companion.REWARD_MESSAGE) {
                WalletPromoOverlay.showForCurrentActivity(
                    2131492866,
                    0,
                    com.b.w.mobile.ui.core.R.string.Cppp347p6pC,
                    com.b.w.mobile.ui.core.R.string.Cpp8pp168Cp,
                ) {
                    // The click callback receives the clicked view and opens the reward page.
                    startWechatReward(it)
                }
            }
        }

        private fun startWechatReward(it: View) {
            // Started from the activity ActivityTracker reports as current, with fromReward set to
            // true.
            WechatRewardActivity.start(
                ActivityTracker.instance.currentActivity,
                isPlaced = false,
                from = 0,
                prePage = StringDecoder.decode("", ""),
                fromReward = true,
            )

        }
    }

    /**
     * A null or unmatched shortcut id does nothing.
     */
    override fun onShortcutClicked(shortcutId: String?) {

        when (shortcutId) {
            StringDecoder.decode("", "") -> {
                LoggerImpl
                    .tag(StringDecoder.decode("", ""))
                    .d(
                        StringDecoder.decode("", "")
                    )
                EventTracker.trackDownload(StringDecoder.decode("", ""))
                SignatureHelper.openWebPage(this)
            }

            StringDecoder.decode("", "") -> {
                LoggerImpl
                    .tag(StringDecoder.decode("", ""))
                    .d(
                        StringDecoder.decode("", "")
                    )
                EventTracker.trackDownload(StringDecoder.decode("", ""))
                startActivity(
                    Intent(
                        this,
                        PreventUninstallActivity::class.java
                    ).apply {
                        // NEW_TASK is added before this activity is started.
                        this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )

            }

            StringDecoder.decode("", "") -> {
                EventTracker.trackDownload(StringDecoder.decode("", ""))
                LoggerImpl
                    .tag(StringDecoder.decode("", ""))
                    .d(StringDecoder.decode("", ""))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers as the shortcut listener right after super.onCreate, before the first onResume
        // dispatches pending shortcuts.
        ShortcutHelper.getInstance().setListener(this)
    }

    override fun shouldAnalyze(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the sound player and detaches the process observer, then drops the static
        // handle.
        presenter.release()
        processLifecycleListener?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        instance?.clear()
        instance = null
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // This branch checks calendar permissions directly rather than grantResults, then tracks
        // the event and schedules reminders.
        if (requestCode == 12345) {
            if (CalendarHelper.hasCalendarPermissions(this)) {
                EventTracker.trackDownload(StringDecoder.decode("", ""))
                val owner = ProcessLifecycleOwner.get()
                // The scope is built from ProcessLifecycleOwner rather than this activity's
                // lifecycleScope, and scheduling runs on Dispatchers.IO off the main thread.
                val scope = LifecycleScopes.lifecycleScopeOf(
                    "",
                    "",
                    owner,
                    owner
                )
                scope.launch(Dispatchers.IO) {
                    CalendarHelper.scheduleReminders(this@MainActivity, true)
                }
            }
        }
        // The non-empty check guards the grantResults[0] read, since a cancelled request can
        // return an empty array. Only the first result is considered.
        if (requestCode == 111 && grantResults.isNotEmpty()) {
            EventTracker.trackDownload(StringDecoder.decode("", "") + grantResults[0])

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val serviceIntent = Intent(this, ResidentService::class.java)
                // From Android O on, a background-started service must be launched with
                // startForegroundService and must then promote itself to the foreground; earlier
                // versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    EventTracker.trackDownload(
                        this.getPageName() + StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    startForegroundService(serviceIntent)
                } else {
                    EventTracker.trackDownload(
                        this.getPageName() + StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    startService(serviceIntent)
                }
            }
        }
    }


}
