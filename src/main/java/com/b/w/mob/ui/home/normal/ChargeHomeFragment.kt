/*
 * Drives the charge home screen: it lays out the header, function grid, floating reward items and
 * battery gauge, then keeps them current from the shared FlowBusCore event bus, the fragment's
 * view model and WalletWithdrawManager flows. initViews does nearly all wiring, including click
 * handlers that open dialogs or load ads, bus observers for coin, task, charge and low-speed
 * events, and looping animations. ChargeReceiver calls back into onChargeChanged, which feeds the
 * view model and posts a ChargeLowSpeed event that this same fragment observes. onResume bumps the
 * task counter and posts TaskCountEvent, onDestroyView cancels every stored animator, and
 * onDestroy unregisters the receiver that initViews registered.
 */
package com.b.w.mob.ui.home.normal

import app.ads.AdItem
import app.ads.AdEventListener
import ads.baidu.error.ApiError
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import chargeevent.ChargeLowSpeed
import com.b.w.mob.ui.home.BaseHomeFragment
import com.b.w.mob.ui.home.CoinAnimDialog
import com.b.w.mob.ui.home.HomeFuncAdapter
import com.b.w.mob.ui.home.R
import com.b.w.mob.ui.home.databinding.FragmentChargeHomeBinding
import com.b.w.mobile.ui.core.SpacingItemDecoration
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.dialog.BatteryChargeRPDialog
import com.b.w.mobile.ui.core.dialog.CommonNoRPDialog
import com.b.w.mobile.ui.core.getLoadingDialog
import com.b.w.mobile.ui.core.getSignInDialog
import com.b.w.mobile.ui.core.getWalletFragment
import com.b.w.mobile.ui.core.getCommonProgressDialog
import com.b.w.mobile.ui.core.getWithdrawAdProgressDialog
import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import app.util.StringDecoder
import app.activitytracking.ActivityCallback
import app.activitytracking.FunctionName
import androidx.fragment.app.FragmentActivity
import app.text2.TextReporter
import app.text2.ScaleCalculator
import ads.view.FunctionCallback
import ads.view.FunctionItem
import ads.view.AdContainerView
import ads.view.ShowDialogHelper
import ads.view.ShowRpDialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import battery.ChargeListener
import battery.ChargeReceiver
import sound.SoundPlayer as CoinSound
import ValraTor.SizeColorSpan
import statusbar.StatusBarHelper
import app.task.TaskManager
import taskevent.TaskCountEvent
import taskevent.TaskProgressEvent
import app.analytics.EventTracker
import app.api.response.UsageTracker
import app.common.ToastUtils
import app.common.setGone as hide
import app.common.setVisible as show
import app.common.startOfDay
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.FlagData
import wallet.ChargeTask
import app.wallet.withdraw.WalletWithdrawManager
import com.b.w.mobile.ui.core.R as CoreR

/**
 * 充电首页
 */
class ChargeHomeFragment : BaseHomeFragment<FragmentChargeHomeBinding>(), FunctionCallback,
    ChargeListener {

    /**
     * Starts at 0, so the first connected ChargeLowSpeed event shows the dialog once
     * elapsedRealtime is past one minute; updated only when the dialog is actually shown.
     */
    private var lastPromptTime = 0L //上次弹出低速充电弹窗的时间

    /**
     * Fragment-scoped view model holding the batteryPercent and isCharging flows that the gauge
     * collects and that onChargeChanged feeds.
     */
    private val vm: ChargeHomeFragmentViewModel by viewModels()


    /**
     * Lazy because requireContext only works once the fragment is attached; the fragment itself is
     * passed as the FunctionCallback that receives onFunctionSelected.
     */
    private val homeAdapter: HomeFuncAdapter by lazy {
        HomeFuncAdapter(requireContext(), this)
    }


    /**
     * Lazy so a single instance is both registered in initViews and unregistered in onDestroy; the
     * fragment is its ChargeListener, so broadcasts arrive at onChargeChanged.
     */
    private val chargeReceiver by lazy {
        ChargeReceiver(this)
    }

    /**
     * Every animator started in initViews is added here so onDestroyView can stop the infinite
     * loops along with the view.
     */
    private val animators = mutableListOf<Animator>()


    /**
     * Returns a decoded constant as the screen name reported to the base class.
     */
    override fun getScreenName(): String = StringDecoder.decode("", "")

    /**
     * The reward holder view is handed to the base class as the ad container; onPause forwards to
     * it too.
     */
    override fun adContainer(): AdContainerView? =
        binding.rewardHolder

    /**
     * attachToParent is false because the fragment framework attaches the returned root view
     * itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChargeHomeBinding = FragmentChargeHomeBinding.inflate(inflater, container, false)

    /**
     * Runs once per view creation; the receiver registration at its end pairs with the unregister
     * in onDestroy.
     */
    override fun initViews() {
        super.initViews()

        // Top margin is the dimension plus the status bar height, truncated by toInt; for example
        // 12.5 px plus 24 px gives 36 px, so the title sits below the status bar.
        val titleParams = binding.titleLayout.layoutParams as ConstraintLayout.LayoutParams
        val titleStatusBarHeight = StatusBarHelper.getStatusBarHeight(requireContext())
        titleParams.setMargins(
            0,
            (resources.getDimension(CoreR.dimen.title_margin_top) + titleStatusBarHeight).toInt(),
            0,
            0
        )

        // Same status-bar offset as the title, applied to the red-packet layout with its own base
        // dimension.
        val rpParams = binding.rpLayout.layoutParams as ConstraintLayout.LayoutParams
        val rpStatusBarHeight = StatusBarHelper.getStatusBarHeight(requireContext())
        rpParams.setMargins(
            0,
            (resources.getDimension(CoreR.dimen.rp_margin_top) + rpStatusBarHeight).toInt(),
            0,
            0
        )

        binding.funcList.adapter = homeAdapter
        binding.funcList.addItemDecoration(
            SpacingItemDecoration(
                1,
                resources.getDimension(CoreR.dimen.item_spacing).toInt()
            )
        )

        // Tracks the click, then shows a loading dialog through the child fragment manager;
        // showGuide also triggers this handler when its guide is dismissed.
        binding.btnOne.setOnClickListener {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            val dialog = getLoadingDialog()
            // The dialog closes itself once its callback receives an activity.
            dialog.dismissCallback = object : ActivityCallback {
                override fun handleActivity(activity: FragmentActivity) {
                    dialog.dismiss()
                }
            }
            val manager = childFragmentManager
            ShowDialogHelper.showDialog("", "", manager, "", "", dialog, manager)
        }

        // Builds an implicit intent whose action is the package name plus a decoded suffix;
        // startActivity throws ActivityNotFoundException if nothing in the system handles that
        // action.
        binding.btnTwo.setOnClickListener {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            val intent = Intent()
            intent.action = requireActivity().packageName + StringDecoder.decode("", "")
            startActivity(intent)
        }

        // Posts a FlagData with an empty payload on the shared bus for whichever observer handles
        // it.
        binding.briveLin.setOnClickListener {
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                .postEvent(FlagData::class.java.name, FlagData(""), 0L)
        }

        binding.btnThree.setOnClickListener {
            val dialog = getSignInDialog()
            val manager = childFragmentManager
            ShowDialogHelper.showDialog("", "", manager, "", "", dialog, manager)
        }

        // Observes PolicyStub only while STARTED; the batteryPercent view's tag holds the last
        // coin value shown, so the sound, dialog and count-up run only when the coin value has
        // changed since then.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            PolicyStub::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: PolicyStub ->
            //确保与上一次的值不一样才能弹出金币动画
            if (binding.batteryPercent.tag != WalletWithdrawManager.coinFlow.value) {
                CoinSound.play(CoreR.raw.coin_sound)
                val coinAnimDialog = CoinAnimDialog()
                coinAnimDialog.show(
                    childFragmentManager,
                    StringDecoder.decode("", "")
                )
                // The tag is cast to Int, so it must already hold an Int; it is seeded at the end
                // of the setup below and by the ChargeTask observer.
                val start =
                    (binding.batteryPercent.tag as Int).toFloat() / TaskManager.getPrefs().getProgress() //动画开始的值
                // The end value is derived differently from the start: the new coin value is
                // passed through ScaleCalculator.divideByDensity with TaskManager.
                val end = ScaleCalculator.divideByDensity(
                    TaskManager,
                    WalletWithdrawManager.coinFlow.value.toFloat()
                ) //动画结束的值
                val view = binding.batteryPercent
                val animator = ValueAnimator.ofFloat(start, end).setDuration(700L)
                // The format pattern is assembled from two decoded parts plus a trailing 'f' and
                // is applied to each animated float.
                val format = StringDecoder.decode("", "") + StringDecoder.decode("", "") + 'f'
                animator.interpolator = AccelerateInterpolator()
                animator.addUpdateListener {
                    view.text = String.format(format, it.animatedValue as Float)
                }
                animator.start()
                // Stored after the animator starts so the next PolicyStub event compares against
                // this value and an unchanged value does not replay the animation.
                binding.batteryPercent.tag = WalletWithdrawManager.coinFlow.value //存储上一次的值
            }
        }

        // Refreshes the novice row and task progress on each TaskProgressEvent; the zero time is
        // compared with the start of the day after the tracked time (start of day plus 86,400,000
        // ms, 24 hours).
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            TaskProgressEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: TaskProgressEvent ->
            if (TaskManager.getZeroTime() != UsageTracker.getElapsedMillis()
                    .startOfDay() + 86400000
            ) {
                // briveLin is hidden in both branches here; only onResume shows it, and only when
                // TaskManager reports the task finished.
                binding.briveLin.hide()
                binding.noviceTitle.hide()
                binding.noviceDone.show()
            } else {
                binding.briveLin.hide()
                binding.noviceTitle.show()
                binding.noviceDone.hide()
            }
            // Goal is fixed at 5; the bar gets count*100/5 in integer math, so 3 gives 60 and 4
            // gives 80.
            val count = WalletWithdrawManager.countThree
            binding.progressBar.progress = count * 100 / 5
            val taskSpan = SpannableString(getString(R.string.task_title, 5))
            // The size-and-colour span covers index 1 up to the first decoded marker, so the
            // formatted title must contain that marker; otherwise indexOf returns -1 and setSpan
            // rejects the range.
            taskSpan.setSpan(
                SizeColorSpan(1.3f, Color.parseColor(StringDecoder.decode("", ""))),
                1,
                taskSpan.indexOf(StringDecoder.decode("", "")),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Colours exactly one character, the first occurrence of the second marker.
            taskSpan.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
                taskSpan.indexOf(StringDecoder.decode("", "")),
                taskSpan.indexOf(StringDecoder.decode("", "")) + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.taskTip.text = taskSpan
            // Progress text is formatted with the current count and the goal of 5; the span
            // enlarges everything before the marker.
            val progressSpan = SpannableString(getString(CoreR.string.task_progress, count, 5))
            progressSpan.setSpan(
                SizeColorSpan(1.33f, Color.parseColor(StringDecoder.decode("", ""))),
                0,
                progressSpan.indexOf(StringDecoder.decode("", "")),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.progressText.text = progressSpan
            // At 5 or more the button label switches, which matches btnMore's click branching on
            // the same threshold.
            if (count >= 5) {
                binding.btnMore.text = StringDecoder.decode("", "")
            } else {
                binding.btnMore.text = StringDecoder.decode("", "")
            }
        }

        // Resets the stored coin value and writes the ratio directly with no animation, so a
        // following PolicyStub event animates from this new baseline.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            ChargeTask::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: ChargeTask ->
            binding.batteryPercent.tag = WalletWithdrawManager.coinFlow.value //存储上一次的值
            // The division is done in floating point, so a coin value of 500 and a progress of 100
            // shows "5.0", and a zero divisor gives Infinity or NaN text rather than an exception.
            binding.batteryPercent.text =
                (WalletWithdrawManager.coinFlow.value.toFloat() / TaskManager.getPrefs().getProgress()).toString()
        }

        // Only delivered while RESUMED, so low-speed prompts are not shown when the screen is
        // merely started or in the background.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            ChargeLowSpeed::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { event: ChargeLowSpeed ->
            //只有充电状态才弹窗
            if (event.connected) {
                // elapsedRealtime keeps counting during sleep and ignores wall-clock changes,
                // which keeps the one-minute throttle steady.
                val currentTime = SystemClock.elapsedRealtime()
                // Throttle example: last prompt at 150,000 ms and event at 200,000 ms gives
                // 50,000, so nothing shows; at 215,000 ms the gap is 65,000 and the dialog
                // appears.
                if (currentTime - lastPromptTime > 60000L) { //1分钟
                    lastPromptTime = currentTime
                    val dialog = BatteryChargeRPDialog.create(false, false)
                    dialog.show(
                        requireActivity().supportFragmentManager,
                        StringDecoder.decode("", "")
                    )
                }
            }
        }

        // Seeds the tag that the PolicyStub observer casts to Int and compares against, so it must
        // be set before any coin event can arrive.
        binding.batteryPercent.tag = WalletWithdrawManager.coinFlow.value
        binding.batteryPercent.text =
            (WalletWithdrawManager.coinFlow.value.toFloat() / TaskManager.getPrefs().getProgress()).toString()

        // Every updateFlow emission redraws the whole grid; collection pauses when the lifecycle
        // drops below CREATED.
        lifecycleScope.launchWhenCreated {
            WalletWithdrawManager.updateFlow.collect {
                homeAdapter.notifyDataSetChanged()
            }
        }

        lifecycleScope.launchWhenResumed {

        }

        // Badges alternate between two drawables; the third item passes 0 as its badge.
        val firstBadge = R.drawable.func_badge_first
        val secondBadge = R.drawable.func_badge_second
        // Six fixed items; their aliases come back through onFunctionSelected when tapped.
        homeAdapter.setItems(
            mutableListOf(
                FunctionItem(
                    StringDecoder.decode("", ""),
                    R.drawable.func_icon_first,
                    firstBadge,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    Color.parseColor(StringDecoder.decode("", ""))
                ),
                FunctionItem(
                    StringDecoder.decode("", ""),
                    R.drawable.func_icon_second,
                    secondBadge,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    Color.parseColor(StringDecoder.decode("", ""))
                ),
                FunctionItem(
                    StringDecoder.decode("", ""),
                    R.drawable.func_icon_third,
                    0,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    Color.parseColor(StringDecoder.decode("", ""))
                ),
                FunctionItem(
                    StringDecoder.decode("", ""),
                    R.drawable.func_icon_fourth,
                    firstBadge,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    Color.parseColor(StringDecoder.decode("", ""))
                ),
                FunctionItem(
                    StringDecoder.decode("", ""),
                    R.drawable.func_icon_fifth,
                    secondBadge,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    Color.parseColor(StringDecoder.decode("", ""))
                ),
                FunctionItem(
                    StringDecoder.decode("", ""),
                    R.drawable.func_icon_sixth,
                    secondBadge,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    Color.parseColor(StringDecoder.decode("", ""))
                )
            )
        )

        // One listener is shared by the four floating items and matches the rpButton handler:
        // tracking, then a CommonNoRPDialog on the activity's fragment manager.
        val onClickListener = View.OnClickListener {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            val dialog = CommonNoRPDialog.create(StringDecoder.decode("", ""))
            dialog.show(
                requireActivity().supportFragmentManager,
                StringDecoder.decode("", "")
            )
        }
        binding.item1.layout.setOnClickListener(onClickListener)
        binding.item2.layout.setOnClickListener(onClickListener)
        binding.item3.layout.setOnClickListener(onClickListener)
        binding.item4.layout.setOnClickListener(onClickListener)
        // Differing base scales (0.8, 1, 1, 0.9) give the four floating items varied sizes; only
        // items 1, 2 and 4 get a title.
        binding.item1.layout.scaleX = 0.8f
        binding.item1.layout.scaleY = 0.8f
        binding.item1.title.text = StringDecoder.decode("", "")
        binding.item2.layout.scaleX = 1f
        binding.item2.layout.scaleY = 1f
        binding.item2.title.text = StringDecoder.decode("", "")
        binding.item3.layout.scaleX = 1f
        binding.item3.layout.scaleY = 1f
        binding.item4.layout.scaleX = 0.9f
        binding.item4.layout.scaleY = 0.9f
        binding.item4.title.text = StringDecoder.decode("", "")

        // Each item moves along a decoded property between two dimension-based offsets; durations
        // from 3100 to 3400 ms and item3's 100 ms delay keep them out of step.
        val animator1 = ObjectAnimator.ofFloat(
            binding.item1.layout, StringDecoder.decode("", ""),
            -resources.getDimension(CoreR.dimen.item1_float_start),
            resources.getDimension(CoreR.dimen.item_spacing)
        )
        animator1.duration = 3200L // 设置动画时长
        animator1.interpolator = LinearInterpolator() // 设置匀速运动
        // REVERSE with INFINITE makes each item move back and forth until onDestroyView cancels
        // it.
        animator1.repeatMode = ValueAnimator.REVERSE
        animator1.repeatCount = ValueAnimator.INFINITE
        animator1.start()

        val animator2 = ObjectAnimator.ofFloat(
            binding.item2.layout,
            StringDecoder.decode("", ""),
            resources.getDimension(CoreR.dimen.item2_float_start),
            -resources.getDimension(CoreR.dimen.item2_float_end)
        )
        animator2.duration = 3400L // 设置动画时长
        animator2.interpolator = LinearInterpolator() // 设置匀速运动
        animator2.repeatMode = ValueAnimator.REVERSE
        animator2.repeatCount = ValueAnimator.INFINITE
        animator2.start()

        val animator3 = ObjectAnimator.ofFloat(
            binding.item3.layout, StringDecoder.decode("", ""),
            0f,
            resources.getDimension(CoreR.dimen.item3_float_end)
        )
        animator3.duration = 3100L // 设置动画时长
        animator3.interpolator = LinearInterpolator() // 设置匀速运动
        animator3.repeatMode = ValueAnimator.REVERSE
        animator3.repeatCount = ValueAnimator.INFINITE
        // The 100 ms delay applies only before the first run.
        animator3.startDelay = 100L
        animator3.start()

        val animator4 = ObjectAnimator.ofFloat(
            binding.item4.layout, StringDecoder.decode("", ""),
            0f,
            resources.getDimension(CoreR.dimen.item4_float_end)
        )
        animator4.duration = 3200L // 设置动画时长
        animator4.interpolator = LinearInterpolator() // 设置匀速运动
        animator4.repeatMode = ValueAnimator.REVERSE
        animator4.repeatCount = ValueAnimator.INFINITE
        animator4.start()

        // scaleUp (300 ms, linear, 1 to 1.1) and scaleDown (500 ms, bounce, 1.1 back to 1) start
        // each other on end, so rpButton pulses every 800 ms with no repeatCount.
        val scaleUp = ValueAnimator.ofFloat(1f, 1.1f)
        scaleUp.duration = 300L
        scaleUp.interpolator = LinearInterpolator()
        scaleUp.addUpdateListener {
            val value = it.animatedValue as Float
            binding.rpButton.scaleX = value
            binding.rpButton.scaleY = value
        }
        // Its bounce interpolator makes the return to normal size wobble.
        val scaleDown = ValueAnimator.ofFloat(1.1f, 1f)
        scaleDown.duration = 500L
        scaleDown.interpolator = BounceInterpolator()
        scaleDown.addUpdateListener {
            val value = it.animatedValue as Float
            binding.rpButton.scaleX = value
            binding.rpButton.scaleY = value
        }
        // Only onAnimationEnd does work; the other three callbacks are required by the interface.
        scaleDown.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            // Restarting through lifecycleScope means the loop stops starting new cycles once the
            // lifecycle is destroyed.
            override fun onAnimationEnd(animation: Animator) {
                lifecycleScope.launch {
                    scaleUp.start()
                }
            }
        })
        // doOnEnd adds a listener, so removeAllListeners in onDestroyView also clears this link in
        // the loop.
        scaleUp.doOnEnd {
            scaleDown.start()
        }
        // Includes both pulse animators so their listeners are removed before cancellation.
        animators += listOf(animator1, animator2, animator3, animator4, scaleUp, scaleDown)


        // Starts the pulse loop.
        lifecycleScope.launch {
            scaleUp.start()
        }


        binding.rpButton.setOnClickListener {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            val dialog = CommonNoRPDialog.create(StringDecoder.decode("", ""))
            dialog.show(
                requireActivity().supportFragmentManager,
                StringDecoder.decode("", "")
            )
        }
        with(vm) {
            with(requireContext()) {
                // Registering a null receiver returns the current sticky broadcast for the filter
                // without registering anything; the !! throws if none is present, and the result
                // seeds the view model before any charge broadcast arrives.
                val batteryStat =
                    registerReceiver(null, IntentFilter(StringDecoder.decode("", "")))!!
                updateBattery(batteryStat)
            }
            // Both collectors run only while RESUMED, so the gauge is updated only while the
            // screen is visible.
            lifecycleScope.launchWhenResumed {
                batteryPercent.collect {
                    binding.batteryView.setLevel(it)
                }
            }
            lifecycleScope.launchWhenResumed {
                isCharging.collect {
                    binding.batteryView.setCharging(it)
                }
            }
        }

        // The max level of 100 matches the percent scale fed in from batteryPercent.
        binding.batteryView.setMaxLevel(100f)
        binding.batteryView.setShowWave(true)

        // Initial render of the same task title and progress that the TaskProgressEvent and
        // TaskCountEvent observers redraw later.
        val count = WalletWithdrawManager.countThree
        binding.progressBar.progress = count * 100 / 5
        val taskSpan = SpannableString(getString(R.string.task_title, 5))
        taskSpan.setSpan(
            SizeColorSpan(1.3f, Color.parseColor(StringDecoder.decode("", ""))),
            1,
            taskSpan.indexOf(StringDecoder.decode("", "")),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        taskSpan.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
            taskSpan.indexOf(StringDecoder.decode("", "")),
            taskSpan.indexOf(StringDecoder.decode("", "")) + 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.taskTip.text = taskSpan
        // Styles the last two characters of the charge tip, so the string needs at least two
        // characters or the start index goes negative.
        val chargeSpan = SpannableString(getString(R.string.charge_tip))
        // Size-and-colour and a separate foreground colour are both applied to the same range.
        chargeSpan.setSpan(
            SizeColorSpan(1.3f, Color.parseColor(StringDecoder.decode("", ""))),
            chargeSpan.length - 2,
            chargeSpan.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        chargeSpan.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
            chargeSpan.length - 2,
            chargeSpan.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.chargeTip.text = chargeSpan
        // The progress span uses the 1.33 size factor, slightly larger than the 1.3 used on the
        // title.
        val progressSpan = SpannableString(getString(CoreR.string.task_progress, count, 5))
        progressSpan.setSpan(
            SizeColorSpan(1.33f, Color.parseColor(StringDecoder.decode("", ""))),
            0,
            progressSpan.indexOf(StringDecoder.decode("", "")),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.progressText.text = progressSpan
        if (count >= 5) {
            binding.btnMore.text = StringDecoder.decode("", "")
        } else {
            binding.btnMore.text = StringDecoder.decode("", "")
        }

        // onResume posts TaskCountEvent after incrementing the counter, so this observer redraws
        // the bar, texts and button label with the new count.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            TaskCountEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: TaskCountEvent ->
            val current = WalletWithdrawManager.countThree
            binding.progressBar.progress = current * 100 / 5
            val currentTaskSpan = SpannableString(getString(R.string.task_title, 5))
            currentTaskSpan.setSpan(
                SizeColorSpan(1.3f, Color.parseColor(StringDecoder.decode("", ""))),
                1,
                currentTaskSpan.indexOf(StringDecoder.decode("", "")),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            currentTaskSpan.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
                currentTaskSpan.indexOf(StringDecoder.decode("", "")),
                currentTaskSpan.indexOf(StringDecoder.decode("", "")) + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.taskTip.text = currentTaskSpan
            val currentProgressSpan =
                SpannableString(getString(CoreR.string.task_progress, current, 5))
            currentProgressSpan.setSpan(
                SizeColorSpan(1.33f, Color.parseColor(StringDecoder.decode("", ""))),
                0,
                currentProgressSpan.indexOf(StringDecoder.decode("", "")),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.progressText.text = currentProgressSpan
            if (current >= 5) {
                binding.btnMore.text = StringDecoder.decode("", "")
            } else {
                binding.btnMore.text = StringDecoder.decode("", "")
            }
        }

        // The threshold of 5 matches the label chosen in the task observers.
        binding.btnMore.setOnClickListener {
            if (WalletWithdrawManager.countThree >= 5) {
                // prePayAll runs in GlobalScope, so it is not cancelled when this fragment's
                // lifecycle ends.
                GlobalScope.launch {
                    WalletWithdrawManager.prePayAll(null)
                }

            } else {
                // Below the goal, a progress dialog is shown on the activity's fragment manager
                // instead.
                val dialog = getCommonProgressDialog(StringDecoder.decode("", ""))
                val manager = requireActivity().supportFragmentManager
                ShowRpDialogHelper.showRpDialog("", "", manager, "", "", dialog, manager)
            }
        }
        binding.btnSign.setOnClickListener {
            val dialog = getWithdrawAdProgressDialog()
            val manager = childFragmentManager
            ShowDialogHelper.showDialog("", "", manager, "", "", dialog, manager)
        }
        binding.btnWithdraw.setOnClickListener {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            val dialog = getWalletFragment()
            val manager = childFragmentManager
            ShowDialogHelper.showDialog("", "", manager, "", "", dialog, manager)
        }
        // Shows a hint, then asks AdManager for ad 2000 using lifecycleScope, so loading stops if
        // the fragment is destroyed.
        binding.btnAward.setOnClickListener {
            showHint()
            // Each path calls invokeActivityCallback before continuing: on load, on shown, and on
            // failure.
            AdManager.instance.showAd(
                2000,
                adFallOutCallback = object : AdLoadCallback {
                    // The loaded ad is rendered into adContainer with requireActivity, so this
                    // callback must arrive while the fragment is attached.
                    override fun onAdLoaded(adFlyweight: AdItem) {
                        invokeActivityCallback()
                        adFlyweight.show(requireActivity(), binding.adContainer, object : AdEventListener {
                            // onAdShown calls invokeActivityCallback again; click, failure and
                            // report events are ignored.
                            override fun onAdShown() = invokeActivityCallback()
                            override fun onAdClicked() {}
                            override fun onAdFailed(adError: ApiError) {}
                            override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {}
                        })
                    }

                    // Load failure also clears the callback state and reports a text through
                    // TextReporter.
                    override fun onAdFailed() {
                        invokeActivityCallback()
                        TextReporter.dispatchText("", "", ToastUtils)
                    }
                },
                coroutineScope = lifecycleScope
            )
        }

        // Colours from two characters past the marker to the end of the string.
        val noticeSpan = SpannableString(getString(R.string.notice_text))
        noticeSpan.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
            noticeSpan.indexOf(StringDecoder.decode("", "")) + 2,
            noticeSpan.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.noticeText.text = noticeSpan
        // Colours four characters starting at the marker, so the marker must exist and have at
        // least four characters after its start in the tip text.
        val tipSpan = SpannableString(getString(R.string.tip_text))
        tipSpan.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
            tipSpan.indexOf(StringDecoder.decode("", "")),
            tipSpan.indexOf(StringDecoder.decode("", "")) + 4,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tipText.text = tipSpan
        // Registered on the activity with the receiver's own filter; onDestroy unregisters the
        // same lazy instance.
        requireActivity().registerReceiver(chargeReceiver, chargeReceiver.createIntentFilter())
    }

    /**
     * The when branches are checked in order and the first matching decoded source wins; any other
     * source does nothing.
     */
    override fun handleLaunchSource() {
        when (launchSource()) {
            StringDecoder.decode("", "") -> {
                val dialog = getWithdrawAdProgressDialog()
                val manager = childFragmentManager
                ShowDialogHelper.showDialog("", "", manager, "", "", dialog, manager)
            }

            // Same ad flow as btnAward, but requests ad 2001.
            StringDecoder.decode("", "") -> {
                showHint()
                AdManager.instance.showAd(
                    2001,
                    adFallOutCallback = object : AdLoadCallback {
                        override fun onAdLoaded(adFlyweight: AdItem) {
                            invokeActivityCallback()
                            val activity = requireActivity()
                            val container = binding.adContainer
                            adFlyweight.show(activity, container, object : AdEventListener {
                                override fun onAdShown() = invokeActivityCallback()
                                override fun onAdClicked() {}
                                override fun onAdFailed(adError: ApiError) {}
                                override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {}
                            })
                        }

                        override fun onAdFailed() {
                            invokeActivityCallback()
                            TextReporter.dispatchText("", "", ToastUtils)
                        }
                    },
                    coroutineScope = lifecycleScope
                )
            }

            // Unlike the low-speed observer's create(false, false), this source calls
            // create(false, true).
            StringDecoder.decode("", "") -> {
                val dialog = BatteryChargeRPDialog.create(false, true)
                dialog.show(
                    requireActivity().supportFragmentManager,
                    StringDecoder.decode("", "")
                )
            }
        }
    }

    // 新手引导：高亮第一个按钮
    fun showGuide() {
        // Waits until RESUMED before highlighting btnOne, with the guide layout anchored below it,
        // centred, 10 px lower.
        lifecycleScope.launchWhenResumed {
            GuideBuilder()
                .setTargetView(binding.btnOne)
                .A3408pppppA(150).A6Appppp85(20).A746b4bbbAb(10)
                .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    override fun onShown() {
                    }

                    override fun onDismiss() {
                        // Dismissing the guide clicks btnOne, which runs that button's tracking
                        // and loading-dialog handler.
                        binding.btnOne.performClick()
                    }
                })
                .addComponent(object : Component {
                    override fun getView(inflater: LayoutInflater): View =
                        inflater.inflate(R.layout.layout_home_guide, null)

                    // The guide view is inflated without a parent; the guide library positions it
                    // from these anchor, fit and offset values.
                    override fun getAnchor(): Int = Component.ANCHOR_BOTTOM

                    override fun getFitPosition(): Int = Component.FIT_CENTER

                    override fun getXOffset(): Int = 0

                    override fun getYOffset(): Int = 10
                })
                .createGuide()
                .show(requireActivity())
        }
    }

    /**
     * Passes the pause on to the reward holder used as the ad container.
     */
    override fun onPause() {
        super.onPause()
        adContainer()?.onPause()
    }

    /**
     * Runs on every resume, so each return to the screen increments countThree once.
     */
    override fun onResume() {
        super.onResume()
        StatusBarHelper.setLightStatusBar(requireActivity(), true)
        with(binding) {
            // The increment comes before the post so the TaskCountEvent observer reads the new
            // count.
            TaskManager.incrementCountThree()
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                .postEvent(TaskCountEvent::class.java.name, TaskCountEvent(), 0L)
            // A finished task shows only briveLin; otherwise the same zero-time rule as the
            // TaskProgressEvent observer picks novice title or done.
            if (TaskManager.isFinished()) {
                briveLin.show()
                noviceTitle.hide()
                noviceDone.hide()
            } else {
                // 24 * 60 * 60 * 1000 equals the 86,400,000 ms used in the TaskProgressEvent
                // observer.
                if (TaskManager.getZeroTime() != UsageTracker.getElapsedMillis()
                        .startOfDay() + 24 * 60 * 60 * 1000
                ) {
                    briveLin.hide()
                    noviceTitle.hide()
                    noviceDone.show()
                } else {
                    briveLin.hide()
                    noviceTitle.show()
                    noviceDone.hide()
                }
            }
        }
    }

    /**
     * Receives a tapped item's alias from homeAdapter.
     */
    override fun onFunctionSelected(funcAlias: String) {
        var args = ""
        // An alias that matches no branch leaves args empty, so nothing is tracked but the alias
        // is still posted.
        when (funcAlias) {
            StringDecoder.decode("", "") -> {
                args = StringDecoder.decode("", "")
            }
            StringDecoder.decode("", "") -> {
                args = StringDecoder.decode("", "")
            }

            StringDecoder.decode("", "") -> {
                args = StringDecoder.decode("", "")
            }

            StringDecoder.decode("", "") -> {
                args = StringDecoder.decode("", "")
            }

            StringDecoder.decode("", "") -> {
                args = StringDecoder.decode("", "")
            }

            StringDecoder.decode("", "") -> {
                args = StringDecoder.decode("", "")
            }
        }
        // Tracking is skipped when args is empty.
        if (args.isNotEmpty()) {
            EventTracker.trackDownload(args)
        }
        // The FunctionName event is posted for every alias for other observers on the shared bus.
        val event = FunctionName(funcAlias)
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).postEvent(
            FunctionName::class.java.name,
            event,
            0L
        )
    }

    /**
     * Called by chargeReceiver on each broadcast; the intent is applied to the view model before
     * isCharging.value is read.
     */
    override fun onChargeChanged(intent: Intent) {
        vm.updateBattery(intent)
        // The posted flag is what the ChargeLowSpeed observer checks as connected before it shows
        // the dialog.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .postEvent(ChargeLowSpeed::class.java.name, ChargeLowSpeed(vm.isCharging.value), 0L)
    }

    /**
     * View-scoped animators are stopped here because they hold the old binding's views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would restart the scaleUp and scaleDown loop.
        animators.forEach { it.removeAllListeners(); it.cancel() }
        animators.clear()
    }

    /**
     * Pairs with the registerReceiver call at the end of initViews; requireActivity still returns
     * the activity at this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireActivity().unregisterReceiver(chargeReceiver)
    }

}
